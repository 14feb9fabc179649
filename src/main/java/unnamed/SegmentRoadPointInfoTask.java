/*
 * A native task that collects navigation data for one road point and then opens ContextMenuDialog
 * with it. runInNativeThread fills the current navigation info and route distances, and the
 * deferrable function fills segmentInfo. onEnd relies on those fields having been set before it
 * runs. The task asks for the EXCLUSIVE executor type.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.map.ui.dialog.ContextMenuDialog;
import pl.galnovex.common.util.lambda.Function;

public class SegmentRoadPointInfoTask extends AbstractNativeTask {

    public final Activity activity;
    public final int segmentIndex;
    public final int roadPointIndex;
    public final Bundle extras;
    public final long pointId;
    /**
     * These three fields are written by the worker steps and read later by onEnd, so they are not
     * final.
     */
    public NavigationInfo navigationInfo;
    public RouteDistancesBasingOnNewRoutePoint routeDistances;
    public SegmentRoadPointInfo segmentInfo;

    public final String TAG = LogUtils2.tagFor(SegmentRoadPointInfoTask.class);

    public SegmentRoadPointInfoTask(Activity activity, Bundle extras, int segmentIndex, int roadPointIndex, long pointId) {
        this.activity = activity;
        this.extras = extras;
        this.pointId = pointId;
        this.segmentIndex = segmentIndex;
        this.roadPointIndex = roadPointIndex;
    }

    @Override public void runInNativeThread() {
        this.navigationInfo = GpsStateAwareApplication.getAutoMapa().getCurrentNavigationInfo();
        this.routeDistances = GpsStateAwareApplication.getAutoMapa().getRouteDistancesBasingOnNavigationPoint();
    }

    private Boolean fetchSegmentInfo(Integer[] param) {
        segmentInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfo(segmentIndex, roadPointIndex,
                pointId);
        // The result reports whether the segment info's data access is deferred.
        return segmentInfo.isDataAccessDeferred();
    }

    @Override public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }

    @Override public void onEnd() {
        // The parent's end handling runs before the dialog is launched.
        super.onEnd();
        try {
            Intent intent = new Intent(activity, ContextMenuDialog.class);

            intent.putExtra("SEGMENT_INFO", segmentInfo);
            intent.putExtra("NAVIGATION_INFO", navigationInfo);
            intent.putExtra("ROUTE_POINTS_DISTANCE_DATA", routeDistances);
            intent.putExtra("EXECUTE_BACK_TO_MAP", true);
            // The caller's extras are merged last, so a key with the same name replaces the one
            // set above; for example, EXECUTE_BACK_TO_MAP=false in extras overrides true.
            intent.putExtras(extras);

            intent.putExtra("CONTEXT_MENU_DEBUG_ID", "GetSegmentRoadPointInfoForPoiTask");
            // Request code 0 identifies this launch in onActivityResult.
            activity.startActivityForResult(intent, 0);
        } catch (Exception e) {
            // nothing to do
        }
    }

    /**
     * Exposes fetchSegmentInfo as the deferrable function.
     */
    @Override public Function<Integer, Boolean> getDefferableTask() {
        return this::fetchSegmentInfo;
    }
}
