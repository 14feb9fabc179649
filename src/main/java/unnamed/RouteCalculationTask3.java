/*
 * Action task that runs on the native thread. It optionally stores a permanent answer for
 * recalculating the route on start, then sets whether roads are only calculated.
 */
package unnamed;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.map.rendering.MapRenderingStrategy;

public class RouteCalculationTask3 extends ActionTask {
    public final boolean calculateOnly;
    /**
     * -1 means no answer, and runInNativeThread then skips the settings call; the field is public
     * and mutable so it can be set after construction.
     */
    public int routeStartAnswer = -1;

    public RouteCalculationTask3() {
        // The only constructor fixes calculateOnly to false.
        this.calculateOnly = false;
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy target, RenderingListener context, DelayProvider callback) {
        applyStrategy(target, context, callback);
    }

    @Override
    public void runInNativeThread() {
        if (-1 != this.routeStartAnswer) {
            AmSettings.recalcRouteOnStartPermanentAnswer(this.routeStartAnswer);
        }
        AmRoute.roadCalculateOnly(this.calculateOnly);
    }
}
