/*
 * Reads the road point information and current tooltip at the navigation point on the native
 * thread, keeps them in fields, and hands both to the supplied callback when the task ends.
 * runInNativeThread must run before onEnd, or the callback gets the fields' earlier contents, null
 * on a fresh instance.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.ToolTip;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RoadPointTooltipCallback extends ActionTask {
    public final BiCallback<SegmentRoadPointInfo, ToolTip, Unit> onEndCallback;
    public SegmentRoadPointInfo segmentRoadPointInfo;
    public ToolTip tooltip;

    public RoadPointTooltipCallback(BiCallback<? super SegmentRoadPointInfo, ? super ToolTip, Unit> onEndCallback) {
        Intrinsics.checkNotNullParameter(onEndCallback, "onEnd");
        this.onEndCallback = (BiCallback<SegmentRoadPointInfo, ToolTip, Unit>) onEndCallback;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // super.onEnd() runs first, so the base-class completion work is done before the callback
        // sees the results.
        this.onEndCallback.invoke(this.segmentRoadPointInfo, this.tooltip);
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy controller, RenderingListener nativeRenderer, DelayProvider delayProvider) {
        applyStrategy(controller, nativeRenderer, delayProvider);
    }

    @Override
    public void runInNativeThread() {
        this.segmentRoadPointInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoAtNavigationPoint();
        this.tooltip = GpsStateAwareApplication.getAutoMapa().getCurrentToolTip();
    }
}
