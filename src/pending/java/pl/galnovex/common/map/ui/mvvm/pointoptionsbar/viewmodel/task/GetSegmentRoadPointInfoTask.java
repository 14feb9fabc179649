package pl.galnovex.common.map.ui.mvvm.pointoptionsbar.viewmodel.task;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;
import unnamed.gQw;
import unnamed.yb;

/**
 * onEnd receives the value that runInNativeThread stored; the field is still null if that method
 * has not run.
 */
@SuppressWarnings("ConstantConditions")
public final class GetSegmentRoadPointInfoTask extends DirtyNativeTask {
    private final gQw<SegmentRoadPointInfo, yb> onEnd;
    private SegmentRoadPointInfo segmentRoadPointInfo;

    public GetSegmentRoadPointInfoTask(gQw<? super SegmentRoadPointInfo, yb> onEnd) {
        this.onEnd = (gQw<SegmentRoadPointInfo, yb>) onEnd;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        onEnd.while__2(segmentRoadPointInfo);
    }

    @Override
    public void runInNativeThread() {
        // Only this step writes the field, and onEnd only reads it.
        segmentRoadPointInfo = GpsStateAwareApplication.getAutoMapa().getCurrentRoadPoint();
    }
}
