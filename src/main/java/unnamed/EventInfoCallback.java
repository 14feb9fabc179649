package unnamed;

/**
 * Follows the loading of a traffic event's description.
 */
public interface EventInfoCallback {
    void onLoadStarted();

    void onLoadFinished();

    void onDataLoaded(String html);
}
