/*
 * Maps a route source to a flow of route listeners and tests whether route data can be processed
 * or retried.
 */
package unnamed;

public interface Selector {
    Flow<RouteListener> flowOf(RouteSource source);
    boolean canRetry(RouteData routeData);
    boolean canProcess(RouteData routeData);
}
