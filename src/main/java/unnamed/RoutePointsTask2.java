/*
 * Native task that backs up the current route points and then reads them; routePoints stays null
 * until runInNativeThread has run.
 */
package unnamed;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.route.RoutePoints;

public class RoutePointsTask2 extends AbstractNativeTask {
    public RoutePoints routePoints;

    public RoutePoints getRoutePoints() {
        return this.routePoints;
    }

    @Override
    public void runInNativeThread() {
        AmRoute.makeBackupOfRoutePoints();
        this.routePoints = AmRoute.getRoutePoints();
    }
}
