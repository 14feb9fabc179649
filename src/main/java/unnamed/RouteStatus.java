package unnamed;

/**
 * How the map screen shows the map: normal, full screen, or previewing the route. The mode button
 * moves from one to the next; only the preview is a route mode.
 */
public enum RouteStatus {
    NORMAL,
    FULLSCREEN,
    ROUTE_PREVIEW;

    public RouteStatus next() {
        return this == NORMAL ? FULLSCREEN : NORMAL;
    }

    public boolean isRouteMode() {
        return this == ROUTE_PREVIEW;
    }
}
