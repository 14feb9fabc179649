package unnamed;

/**
 * The process-wide route state: whether the calculated route is being driven.
 */
public final class RouteStateController {

    private static volatile boolean routeActive;

    private RouteStateController() {
    }

    /** A route was calculated (or restored), or deleted: without a route nothing is driven. */
    public static void setRouteCalculated(boolean calculated) {
        if (!calculated) {
            routeActive = false;
        }
    }

    /** Navigation along the calculated route started or ended. */
    public static void setRouteActive(boolean active) {
        routeActive = active;
    }

    public static boolean isNavigating() {
        return routeActive;
    }
}
