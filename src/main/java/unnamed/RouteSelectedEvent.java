package unnamed;

import pl.galnovex.common.jni.AmRoute;

/**
 * The route points edited on the route screen are accepted as the route.
 */
public class RouteSelectedEvent extends AbstractNativeTask {
    @Override
    public void runInNativeThread() {
        AmRoute.confirmTempRoutePointsList();
    }
}
