package unnamed;

/**
 * Held by a dialog that must be the only one shown: active from creation until the dialog is
 * cancelled or released, after which it stays inactive. The first release lets the
 * ActivityQueueManager show the next queued dialog, when the queue's head is the owner's.
 */
public final class OneShotGuard {

    private volatile boolean active = true;
    private boolean released = false;
    private final Object owner;

    public OneShotGuard(Object owner) {
        this.owner = owner;
    }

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
            // A dialog opened outside the queue (from a notification, or restored in a new process)
            // leaves the head, shown or waiting, to its own dialog.
            synchronized (ActivityQueueManager.class) {
                StartActivityCommand head = ActivityQueueManager.getInstance().queue.peek();
                if (head != null && head.getClassName2().equals(owner.getClass().getName())) {
                    ActivityQueueManager.getInstance().advanceQueue();
                }
            }
        }
    }
}
