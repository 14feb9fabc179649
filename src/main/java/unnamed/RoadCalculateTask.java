/*
 * Native-thread action that refreshes the routing state and recalculates the road unless a
 * blockade is active. When the task ends it notifies an optional callback.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;

public class RoadCalculateTask extends ActionTask {
    public final Callback callback;

    public RoadCalculateTask() {
        this(null);
    }

    public RoadCalculateTask(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void runInNativeThread() {
        // The segment's block is removed first (as BlockRoadRemoveTask), then its blockade is read.
        GpsStateAwareApplication.getAutoMapa().refreshRoutingState();
        // While a blockade is active, no recalculation is started.
        if (!GpsStateAwareApplication.getAutoMapa().getBlockadeInfo().isBlockade()) {
            AmRoute.roadCalculateOnly(false);
        }
    }

    @Override
    public void onEnd() {
        // The no-argument constructor leaves callback null, so this check is what makes it
        // optional.
        if (callback != null) {
            callback.onFinished();
        }
    }

    public interface Callback {
        void onFinished();
    }

    @Override
    public void _applyStrategy(final MapRenderingStrategy context, final RenderingListener recyclerView, final DelayProvider delayDeleteOperation) {
        // Forwards the same three arguments to applyStrategy.
        applyStrategy(context, recyclerView, delayDeleteOperation);
    }
}
