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

    /**
     * The first commit's route state flag set with each calculated route; nothing in the tree reads it, so it is
     * not kept. (Not RouteRefresher's request: that one asks on the map whether to remove a detour.)
     */
    public static void setRefreshNeeded(boolean needed) {
    }

    public static boolean isNavigating() {
        return routeActive;
    }
}
