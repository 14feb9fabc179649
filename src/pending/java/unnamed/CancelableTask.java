/*
 * Contract for a cancellable task, plus a listener told of download success, failure with its
 * exception, or cancellation.
 */
package unnamed;

public interface CancelableTask {
    void cancel();

    boolean isCancelled();

    public interface TaskListener {
        void onDownloadFailed(Digestible key, Exception exception, CancelableRequest<?> request, DataSource dataSource);

        void onDownloadSucceeded(Digestible key, Object result, CancelableRequest<?> request, DataSource dataSource, Digestible originalKey);

        void onTaskCancelled();
    }
}
