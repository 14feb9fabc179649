package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

/**
 * Route history work run on the native thread. Its answer goes, on the main thread, to the screen
 * attached when the work ends (none while detached).
 */
public abstract class HistoryTask {
    private ListCallbacks screen;
    private volatile boolean done;

    protected HistoryTask(ListCallbacks screen) {
        this.screen = screen;
    }

    protected final void run() {
        EventBus2.getInstance().post(new AbstractNativeTask() {
            @Override
            public void runInNativeThread() {
                work();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                GpsStateAwareApplication.mainloopHandler.post(() -> {
                    done = true;
                    if (screen != null) {
                        deliver(screen);
                    }
                });
            }
        });
    }

    /** Runs on the native thread. */
    protected abstract void work();

    protected abstract void deliver(ListCallbacks screen);

    public boolean isDone() {
        return done;
    }

    /**
     * Hands the answer to another screen; null detaches.
     */
    public void detach(ListCallbacks screen) {
        this.screen = screen;
    }
}
