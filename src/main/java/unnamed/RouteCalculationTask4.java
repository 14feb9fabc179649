/*
 * Task that computes a route between two ids on the native thread, with an option to avoid
 * highways, and calls an optional callback when it ends. Applying the rendering strategy is
 * delegated unchanged to the inherited applyStrategy.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;

public class RouteCalculationTask4 extends ActionTask {
    public final Callback listener;
    public final long fromId;
    public final boolean avoidHighways;
    public final long toId;

    public interface Callback {
        void onFinished();
    }

    public RouteCalculationTask4(long fromId, long toId, boolean avoidHighways) {
        this(fromId, toId, avoidHighways, null);
    }

    public RouteCalculationTask4(long fromId, long toId, boolean avoidHighways, Callback listener) {
        this.fromId = fromId;
        this.toId = toId;
        this.avoidHighways = avoidHighways;
        this.listener = listener;
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy strategy, RenderingListener renderingListener, DelayProvider delayProvider) {
        applyStrategy(strategy, renderingListener, delayProvider);
    }

    @Override
    public void runInNativeThread() {
        boolean ok = GpsStateAwareApplication.getAutoMapa().calculateRoute(this.fromId, this.toId, this.avoidHighways);
        // roadCalculateOnly(false) is called only after a successful calculation, so a failed one
        // leaves that setting untouched.
        if (ok) {
            AmRoute.roadCalculateOnly(false);
        }
    }

    @Override
    public void onEnd() {
        // The listener is optional because the three-argument constructor leaves it null.
        if (this.listener != null) {
            this.listener.onFinished();
        }
    }
}
