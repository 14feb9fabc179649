package unnamed;

/**
 * Held by a dialog that must be the only one shown: active from creation until the dialog is
 * cancelled or released, after which it stays inactive. The first release lets the
 * ActivityQueueManager show the next queued dialog.
 */
public final class OneShotGuard {

    private volatile boolean active = true;
    private boolean released = false;

    public boolean isActive() {
        return active;
    }

    public void cancel() {
        active = false;
    }

    public void release() {
        active = false;
        if (!released) {
            released = true;
            ActivityQueueManager.getInstance().advanceQueue();
        }
    }
}
