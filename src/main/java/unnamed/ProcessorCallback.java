package unnamed;

/**
 * Told how processing a CMG message ended, and when the work for a job is finished.
 */
public interface ProcessorCallback {
    void onResult(int result, String msg);

    void onFinished(Object jobParams);
}
