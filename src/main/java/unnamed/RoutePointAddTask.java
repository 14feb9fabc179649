package unnamed;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint;
import pl.galnovex.common.jni.route.RouteType;

/**
 * Adds the navigation point to the route as its last via (as AddNavigationPointAsLastViaTask
 * does) and hands the result to the listener.
 */
public final class RoutePointAddTask extends BaseTask.RoutePointTask {
    public final String label;

    public RoutePointAddTask(RoutePointListener listener, RouteType routeType, String label) {
        super(listener, routeType);
        this.label = label;
    }

    @Override
    public InfoAfterAddingRoadPoint computePoint() {
        // The backup is taken before the temporary points are confirmed over the current list.
        AmRoute.makeBackupOfRoutePoints();
        AmRoute.confirmTempRoutePointsList();
        // A null label is passed as an empty string.
        return AmRoute.onRoadByPointSelectionChanged(new StringValue(label == null ? "" : label));
    }
}
