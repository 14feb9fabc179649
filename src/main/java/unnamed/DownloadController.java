package unnamed;

/**
 * Pauses, resumes and cancels a running transfer from another thread. The transfer calls
 * waitIfPaused between its blocks.
 */
public class DownloadController {

    private boolean paused;
    private boolean cancelled;

    public synchronized void setPaused(boolean paused) {
        this.paused = paused;
        notifyAll();
    }

    public synchronized boolean isPaused() {
        return paused;
    }

    public synchronized void cancel() {
        cancelled = true;
        notifyAll();
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    /**
     * Blocks while paused. Returns true when the transfer is to stop (cancelled).
     */
    public synchronized boolean waitIfPaused() throws InterruptedException {
        while (paused && !cancelled) {
            wait();
        }
        return cancelled;
    }
}
