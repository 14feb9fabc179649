/*
 * Reads the flag from AmRoute.isRouteCalculated in runInNativeThread. Then onEnd, after the base
 * onEnd, sets both RouteStateController flags only when that read was true, so a false result
 * changes nothing.
 */
package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.AmRoute;

public class RouteCalculatedTask extends AbstractNativeTask {

    public boolean routeCalculated = false;

    @Override
    public void runInNativeThread() {
        routeCalculated = AmRoute.isRouteCalculated();
    }

    @Override
    public void onEnd() {
        super.onEnd();

        if (routeCalculated) {
            RouteStateController.setRouteCalculated(true);
            RouteStateController.setRefreshNeeded(true);
        }
    }
}
