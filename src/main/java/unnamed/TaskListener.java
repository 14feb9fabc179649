package unnamed;

/**
 * Contract for receiving progress notifications from an {@link AbstractNativeTask}.
 */
public interface TaskListener {
    void onProgress(long id, MapData value, AbstractNativeTask task);

    /**
     * onSuccess, onError and onCancel each receive the task they concern.
     */
    void onSuccess(AbstractNativeTask task);

    void onError(Exception error, long id, AbstractNativeTask task);

    void onCancel(AbstractNativeTask task);
}
