package unnamed;

import pl.galnovex.common.jni.AmRoute;

/**
 * Removes the route point at index and refreshes the route data with the points that remain.
 */
public class RoutePointRemoveTask extends GetRouteWindowDataTask {

    public final int index;

    public RoutePointRemoveTask(int index) {
        super(false);
        this.index = index;
    }

    @Override
    public void runInNativeThread() {
        routePoints = AmRoute.removeRoutePoint(index);
        loadRouteDetails();
    }
}
