/*
 * Map actions that start a route calculation on the native thread. The main task cancels any
 * detour first and then asks AmRoute to calculate, passing calculateOnly through. It reports
 * completion to an optional Callback at most once, triggered from onEnd. FromTraffic instead
 * recalculates the route for a traffic road id.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;

public class RoadCalculationTask extends ActionTask {
    public final boolean calculateOnly;
    public final Callback callback;
    /**
     * Guards fireCallbackOnce so that onFinished runs at most once, even if onEnd is called
     * repeatedly.
     */
    public boolean ended;

    public RoadCalculationTask() {
        this( false, null );
    }

    public RoadCalculationTask( boolean calculateOnly ) {
        this( calculateOnly, null );
    }

    public RoadCalculationTask( boolean calculateOnly, RoadCalculationTask.Callback callback ) {
        this.ended = false;
        this.calculateOnly = calculateOnly;
        this.callback = callback;
    }

    @Override
    public void _applyStrategy( MapRenderingStrategy actionContext, RenderingListener mapViewHolder, DelayProvider delayProvider ) {
        applyStrategy( actionContext, mapViewHolder, delayProvider );
    }

    /**
     * roadCalculateOnly is called only when isRouteCalculateInProgress() returns false.
     */
    @Override
    public void runInNativeThread() {
        // The detour is cancelled on every run, even when a calculation is already in progress and
        // no new one is started.
        GpsStateAwareApplication.getAutoMapa().roadDetourCancel();
        if( !GpsStateAwareApplication.getAutoMapa().isRouteCalculateInProgress() ) {
            AmRoute.roadCalculateOnly( calculateOnly );
        }
    }

    @Override
    public void onEnd() {
        // The callback fires before the base onEnd runs.
        fireCallbackOnce();
        super.onEnd();
    }

    public final void fireCallbackOnce() {
        Callback callback = this.callback;
        // With a null callback, ended stays false and nothing happens.
        if( callback != null && !ended ) {
            ended = true;
            callback.onFinished();
        }
    }

    public interface Callback {
        void onFinished();
    }

    /**
     * Unlike the outer task, this calculation is not preceded by a detour cancel and reports to no
     * callback.
     */
    public static class FromTraffic extends ActionTask {
        public int roadId;

        public FromTraffic(int roadId) {
            this.roadId = roadId;
        }

        @Override
        public void _applyStrategy(MapRenderingStrategy strategy, RenderingListener handler, DelayProvider callback) {
            applyStrategy(strategy, handler, callback);
        }

        @Override
        public void runInNativeThread() {
            AmRoute.roadCalculateFromTraffic(roadId);
        }
    }
}
