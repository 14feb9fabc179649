package unnamed;

/**
 * Builds the route-point action for a chosen row (or the screen's current place); AlertDialogController
 * runs it and reruns it when the user retries.
 */
public interface RouteActionFactory {
    RouteActionTask createRouteAction(int row, int col, long nativeId);
}
