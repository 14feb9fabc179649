package unnamed;

/**
 * Follows the loading of the traffic statistics page.
 */
public interface StatisticsGridCallback {
    void onLoadStarted();

    void onLoadFinished();

    void onDataLoaded(String content);
}
