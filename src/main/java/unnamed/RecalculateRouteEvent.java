package unnamed;

import pl.galnovex.common.jni.AmRoute;

/**
 * Calculates the route again after settings that shape it changed.
 */
public class RecalculateRouteEvent extends AbstractNativeTask {

    @Override
    public void runInNativeThread() {
        AmRoute.roadCalculate(false);
    }
}
