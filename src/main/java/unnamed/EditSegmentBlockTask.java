package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;

/**
 * Changes the date range of the blockade on the selected segment (the edit form of the new-block
 * task, RouteCalculationTask4).
 */
public class EditSegmentBlockTask extends ActionTask {
    public final OnFinishedListener listener;
    public final long dateFrom;
    public final long dateTo;
    public final boolean antiblockade;

    public interface OnFinishedListener {
        void onFinished();
    }

    public EditSegmentBlockTask(long dateFrom, long dateTo, boolean antiblockade, OnFinishedListener listener) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.antiblockade = antiblockade;
        this.listener = listener;
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy strategy, RenderingListener renderingListener, DelayProvider delayProvider) {
        applyStrategy(strategy, renderingListener, delayProvider);
    }

    @Override
    public void runInNativeThread() {
        // As with a new block, the route is recalculated only when the engine accepts the change.
        if (GpsStateAwareApplication.getAutoMapa().updateRoadBlock(this.dateFrom, this.dateTo, this.antiblockade)) {
            AmRoute.roadCalculateOnly(false);
        }
    }

    @Override
    public void onEnd() {
        if (this.listener != null) {
            this.listener.onFinished();
        }
    }
}
