package unnamed;

/**
 * Called with route data and a route listener once the data is ready.
 */
public interface DataCallback {
    void onDataReady(RouteData data, RouteListener listener);
}
