/*
 * Adapts a two-argument callback to SegmentRoadPointInfoReceiver. The constructor records the
 * bound receiver, the arity of 2, and the target method's name and signature. handle forwards the
 * point info and tooltip to the receiver's onGotSegmentRoadPointInfo.
 */
package unnamed;

import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.ToolTip;

public final class SegmentRoadPointInfoHandler extends FunctionReferenceImpl implements BiCallback {
    public SegmentRoadPointInfoHandler(Object receiver) {
        super(2, receiver, SegmentRoadPointInfoReceiver.class, "onGotSegmentRoadPointInfo", "onGotSegmentRoadPointInfo(Lpl/galnovex/common/jni/SegmentRoadPointInfo;Lpl/galnovex/common/jni/ToolTip;)V", 0);
    }

    public final void handle(SegmentRoadPointInfo info, ToolTip tip) {
        SegmentRoadPointInfoReceiver.onGotSegmentRoadPointInfo((SegmentRoadPointInfoReceiver) this.receiver, info, tip);
    }

    // Generic entry point: casts the arguments and delegates to handle
    @Override
    public Object invoke(Object p1, Object p2) {
        handle((SegmentRoadPointInfo) p1, (ToolTip) p2);
        return Unit.INSTANCE;
    }
}
