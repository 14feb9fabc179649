/*
 * Fetches the segment road point info at the current navigation point on the native thread and
 * hands it to a caller-supplied callback when the task ends. runInNativeThread stores the result
 * in a field that onEnd reads, so the callback receives null unless the native step has run first.
 */
package pl.galnovex.common.map.ui.mvvm.pointoptionsbar.viewmodel.task;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

@SuppressWarnings("ConstantConditions")
public final class GetSegmentRoadPointInfoTask extends DirtyNativeTask {
    private final Function1<SegmentRoadPointInfo, Unit> onEnd;
    private SegmentRoadPointInfo segmentRoadPointInfo;

    public GetSegmentRoadPointInfoTask(Function1<? super SegmentRoadPointInfo, Unit> onEnd) {
        // The cast lets a callback declared for any supertype of SegmentRoadPointInfo be stored
        // and invoked with the fetched value.
        this.onEnd = (Function1<SegmentRoadPointInfo, Unit>) onEnd;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        onEnd.invoke(segmentRoadPointInfo);
    }

    @Override
    public void runInNativeThread() {
        segmentRoadPointInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoAtNavigationPoint();
    }
}
