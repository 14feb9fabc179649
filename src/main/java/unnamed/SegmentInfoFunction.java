/*
 * Bound function reference passed to RoadPointTooltipCallback. Calling it forwards the segment
 * info and tooltip to CarSearchViewModel.handleSegmentInfo, which applies them on the main thread.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.ToolTip;

public final class SegmentInfoFunction extends FunctionReferenceImpl implements BiCallback {
    public SegmentInfoFunction(Object obj) {
        super(2, obj, CarSearchViewModel.class, "onGotSegmentRoadPointInfoAndTooltipInfo", "onGotSegmentRoadPointInfoAndTooltipInfo(Lpl/galnovex/common/jni/SegmentRoadPointInfo;Lpl/galnovex/common/jni/ToolTip;)V", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((SegmentRoadPointInfo) p1, (ToolTip) p2);
        return Unit.INSTANCE;
    }

    public final void invoke(SegmentRoadPointInfo p1, ToolTip p2) {
        CarSearchViewModel.handleSegmentInfo((CarSearchViewModel) this.receiver, p1, p2);
    }
}
