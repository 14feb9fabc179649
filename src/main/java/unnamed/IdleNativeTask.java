package unnamed;

/**
 * Stands for "no task": what the executor reports as the current task of a thread that has not
 * run one yet. It has nothing to do.
 */
public class IdleNativeTask extends AbstractNativeTask {

    @Override
    public void runInNativeThread() {
    }
}
