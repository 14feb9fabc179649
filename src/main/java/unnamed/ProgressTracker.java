package unnamed;

/**
 * Counts the bytes copied by an update run against its total and passes the progress on to the
 * listener. onProgress is a hook for the owner (the service's notification).
 */
public class ProgressTracker {

    private final UpdateProgressListener listener;
    private final long total;
    private long done;

    public ProgressTracker(UpdateProgressListener listener, long total) {
        this.listener = listener;
        this.total = total;
    }

    public synchronized void start() {
        done = 0;
        report();
    }

    /**
     * The copied part, from 0 to 1. A run with nothing to copy stays at 0.
     */
    public synchronized float getProgress() {
        return total > 0 ? Math.min(1f, (float) done / total) : 0f;
    }

    /**
     * bytes more were copied.
     */
    public synchronized void advance(long bytes) {
        done += bytes;
        report();
    }

    public void showDetails(String title, String fromPath, String toPath) {
        if (listener != null) {
            listener.showProgressDetails(title, fromPath, toPath, getProgress());
        }
    }

    private void report() {
        float progress = getProgress();
        onProgress(progress);
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    public void onProgress(float progress) {
    }

    /**
     * The run ended on a cancel, after its copies were rolled back.
     */
    public void complete() {
        if (listener != null) {
            listener.onUpdateCanceled();
        }
    }

    /**
     * The run ended: e is the error that stopped it, null when every item was copied.
     */
    public void fail(Exception e) {
        if (listener != null) {
            listener.onUpdateFinished(e);
        }
    }
}
