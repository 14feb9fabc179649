/*
 * Calculates a route between two points through the app-wide map object and reports completion
 * through an optional listener. The rendering call checks its arguments and hands them to the
 * inherited applyStrategy. Route calculation and the end callback are separate entry points.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import kotlin.jvm.internal.Intrinsics;

public final class RenderingTask extends ActionTask {

    public final long fromPoint;

    public final long toPoint;

    public final boolean useAlternative;

    public final OnFinishedListener listener;

    public interface OnFinishedListener {

        /**
         * Called when the task ends.
         */
        void onFinished();
    }

    public RenderingTask(long from, long to, boolean useAlternative, OnFinishedListener onFinishedListener) {
        fromPoint = from;
        toPoint = to;
        this.useAlternative = useAlternative;
        listener = onFinishedListener;
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy renderingStrategy, RenderingListener renderingFinishedListener,
                                  DelayProvider renderingDelayable) {
        // Each argument is checked before forwarding, so a null one throws and applyStrategy never
        // runs.
        Intrinsics.checkNotNullParameter(renderingStrategy, "renderingStrategy");
        Intrinsics.checkNotNullParameter(renderingFinishedListener, "renderingFinishedListener");
        Intrinsics.checkNotNullParameter(renderingDelayable, "renderingDelayable");
        applyStrategy(renderingStrategy, renderingFinishedListener, renderingDelayable);
    }

    @Override
    public void onEnd() {
        // The listener is optional; when it is null, the end of the task is simply not reported.
        if (listener != null) {
            listener.onFinished();
        }
    }

    @Override
    public void runInNativeThread() {

        // AmRoute.roadCalculateOnly(false) runs only when the calculation returns true; a false
        // result leaves it untouched.
        if (GpsStateAwareApplication.getAutoMapa().calculateRoute(fromPoint, toPoint, useAlternative)) {
            AmRoute.roadCalculateOnly(false);
        }
    }

}
