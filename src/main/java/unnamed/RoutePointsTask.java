/*
 * Native-thread task that reverses the current route through AmRoute. When the new start point is
 * not null, it reports that point to the start-point listener, and it then loads the route
 * details. isUpdateRequired always returns true.
 */
package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.AmRoute;

public class RoutePointsTask extends GetRouteWindowDataTask{

    public RoutePointsTask() {
        super(false);
    }

    @Override
    public boolean isUpdateRequired() {
        return true;
    }

    @Override
    public void runInNativeThread() {
        routePoints = AmRoute.reverseRoutePoints();

        if (!routePoints.getStart().isGeoPointNull())
        {
            AppBase.getAppComponent().startPointListener().onChangeStartPoint(routePoints.getStart());
        }

        loadRouteDetails();
    }
}
