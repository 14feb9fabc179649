/*
 * Gathers the segment, navigation and route-distance data that MapFeedbackActivity needs as a
 * native task, then opens that activity. runInNativeThread fills the three public fields from
 * GpsStateAwareApplication.getAutoMapa(). onEnd then checks segmentInfo and, only when it is set,
 * posts launch to the main loop handler. launch copies the gathered fields and backToMap into
 * Intent extras and starts the activity from the stored Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.map.ui.activity.MapFeedbackActivity;

/**
 * Executes {@link MapFeedbackActivity}. <br>
 * It needs to be run from native thread because it collects information about current map and route thru the JNI.
 *
 */
public final class MapFeedbackLauncher extends AbstractNativeTask {

    public final Activity activity;
    public final boolean backToMap;

    /**
     * These are filled by runInNativeThread and stay null until it runs; onEnd uses segmentInfo
     * alone to decide whether to launch.
     */
    public SegmentRoadPointInfo segmentInfo;
    public NavigationInfo navigationInfo;
    public RouteDistancesBasingOnNewRoutePoint routeDistances;

    public MapFeedbackLauncher(Activity activity, boolean backToMap) {
        this.activity = activity;
        this.backToMap = backToMap;
    }

    @
    Override
    public void runInNativeThread() {
        segmentInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoAtNavigationPoint();
        navigationInfo = GpsStateAwareApplication.getAutoMapa().getCurrentNavigationInfo();
        routeDistances = GpsStateAwareApplication.getAutoMapa().getRouteDistancesBasingOnNavigationPoint();
    }

    @
    Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }

    @
    Override
    public void onEnd() {
        // A null segment result means nothing is launched, even if the other two fields were set;
        // super.onEnd runs in both cases.
        if (segmentInfo != null) {
            GpsStateAwareApplication.mainloopHandler.post(() -> launch(this));
        }
        super.onEnd();
    }

    /**
     * Runs on the main loop through onEnd's post. The intent is built on the application context
     * but started from the runner's activity.
     */
    public static final void launch(MapFeedbackLauncher runner) {
        final Intent intent = new Intent(AppBase.getAppCtx(), MapFeedbackActivity.class);

        intent.putExtra("SEGMENT_INFO", runner.segmentInfo);
        intent.putExtra("NAVIGATION_INFO", runner.navigationInfo);
        intent.putExtra("BACK_TO_MAP", runner.backToMap);
        intent.putExtra("ROUTE_POINTS_DISTANCE_DATA", runner.routeDistances);

        runner.activity.startActivity(intent);
    }
}
