package unnamed;

/**
 * A change of an engine setting, run as a native task: execute() runs on the engine's thread.
 */
public abstract class Command extends AbstractNativeTask {

    public abstract void execute();

    @Override
    public void runInNativeThread() {
        execute();
    }
}
