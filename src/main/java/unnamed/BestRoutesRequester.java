package unnamed;

/**
 * Sends a BestRoutesTask to the engine: its callback shows the progress at once (the caller is on
 * the main thread) and the task takes it down with the answer.
 */
public final class BestRoutesRequester {

    private BestRoutesRequester() {
    }

    public static void submit(BestRoutesTask task) {
        final BestRoutesCallback callback = task.callbackRef.get();
        if (callback != null) {
            callback.showProgress(task.type);
        }
        EventBus2.getInstance().post(task);
    }
}
