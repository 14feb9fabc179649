package unnamed;

/**
 * What the route screen hears from its background work.
 */
public interface TaskCallbacks {
    void onLoadingStarted();

    void onLoadingFinished();

    void onSaveResult(boolean success, String name);
}
