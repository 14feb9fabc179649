package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.SegmentRoadPointInfo;

/**
 * Reads a road point whose map data may not be at hand yet: the executor repeats the subclass's
 * getDefferableTask() while the engine reports the data access as deferred (DeferrableTaskRunner),
 * and the step stores the point in state. onEnd then hands the point to the controller: a
 * walk-only or blocked segment asks OK/Cancel, a street with another name asks yes/no (unless the
 * user turned that warning off), otherwise the controller runs its follow-up task at once.
 */
public abstract class DeferrableTask extends AbstractNativeTask {
    public final AlertDialogController controller;
    /**
     * Id of the point the task reads (favourite, recent location), -1 when it has none.
     */
    public final long id;
    public SegmentRoadPointInfo state;

    public DeferrableTask(AlertDialogController controller, long id) {
        this.controller = controller;
        this.id = id;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        if (state == null) {
            return;
        }
        AlertDialogController.RouteRequest request = new AlertDialogController.RouteRequest();
        request.timeStamp = id;
        handOver(controller, state, request);
    }

    /** The warnings above, then the controller's follow-up; SelectPoiTask hands its POI over the same way. */
    static void handOver(AlertDialogController controller, SegmentRoadPointInfo state, AlertDialogController.RouteRequest request) {
        if (state.shouldDisplayWarningAboutWalkRoadSegment()) {
            controller.handler.obtainMessage(0, R.string.s_road_quest_segment_is_walk_only, 0, request).sendToTarget();
        } else if (state.shouldDisplayWarningAboutBlockedRoadSegment()) {
            controller.handler.obtainMessage(0, R.string.s_road_quest_segment_is_blocked, 0, request).sendToTarget();
        } else if (state.shouldDisplayWarningAboutSettingRoadPointAtStreetWithDifferentName() && !state.isRoadEnd()
                && !AppBase.isNoMoreDisplayWarningAboutSettingRoadPointAtStreetWithDifferentName()) {
            controller.handler.obtainMessage(1, R.string.s_road_quest_segment_attracted_to_other_street, 0, request).sendToTarget();
        } else {
            controller.handleRequest(request);
        }
    }
}
