package unnamed;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

/**
 * Posted instead of a calculation when the points give no route to plan: the route calculated
 * before is dropped, so the map shows the points without it.
 */
public class EmptyRouteAction extends DirtyNativeTask {

    @Override
    public void runInNativeThread() {
        AmRoute.clearRoute();
    }

    @Override
    public void onEnd() {
        super.onEnd();
        RouteStateController.setRouteCalculated(false);
    }
}
