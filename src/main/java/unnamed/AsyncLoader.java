package unnamed;

/**
 * Loads in the background: its load step runs on the engine's MAP executor when started, and again
 * each time it is invoked (as a dialog's dismiss callback, to reload after the dialog).
 */
public class AsyncLoader implements Action3 {
    public final Runnable load;

    public AsyncLoader(Runnable load) {
        this.load = load;
    }

    public void start() {
        AsyncRunner.post(load);
    }

    @Override
    public void invoke() {
        start();
    }
}
