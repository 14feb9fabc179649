package unnamed;

/**
 * Follows the preparation of the traffic event list, after which the first page is loaded.
 */
public interface EventCountListener {
    void showProgress();

    void loadFirstPage();

    void onLoadComplete();
}
