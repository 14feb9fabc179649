/*
 * Native-thread task that gathers the data for a context-menu dialog about one route point and
 * then opens it. Its deferrable function loads segmentInfo for the given segment index, point
 * index and key, runInNativeThread reads the current navigation info and route distances, and
 * onEnd packs all three into an Intent for ContextMenuByTypeDialog together with the caller's
 * extras. When reportCountry is set, onEnd also sends the segment's country and coordinates to
 * analytics.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.map.ui.dialog.ContextMenuByTypeDialog;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.lambda.Function;

public class SegmentInfoTask2 extends ActionTask {

    public final String tag = PrefKeys.objectTag(this);

    public final boolean reportCountry;
    public final long segmentKey;

    public final Context context;

    /**
     * Both this and routeDistances are filled by runInNativeThread and read in onEnd.
     */
    public NavigationInfo navigationInfo;
    public RouteDistancesBasingOnNewRoutePoint routeDistances;

    public SegmentRoadPointInfo segmentInfo;
    public final int pointIndex;
    public final int segmentIndex;
    public final Bundle extras;

    public SegmentInfoTask2(Context context, Bundle extras, int segmentIndex, int pointIndex, long segmentKey, boolean reportCountry) {
        this.context = context;
        this.extras = extras;

        this.segmentKey = segmentKey;
        this.segmentIndex = segmentIndex;
        this.pointIndex = pointIndex;
        this.reportCountry = reportCountry;
    }

    @Override
    public void runInNativeThread() {
        navigationInfo = GpsStateAwareApplication.getAutoMapa().getCurrentNavigationInfo();
        routeDistances = GpsStateAwareApplication.getAutoMapa().getRouteDistancesBasingOnNavigationPoint();
    }

    @Override
    public void onEnd() {
        super.onEnd();
            // Any exception while building or starting the dialog is caught and ignored, so onEnd
            // still goes on to the analytics step.
            try{
                Intent popupIntent = new Intent(context, ContextMenuByTypeDialog.class);
                popupIntent.putExtra("SEGMENT_INFO", segmentInfo);
                popupIntent.putExtra("NAVIGATION_INFO", navigationInfo);
                popupIntent.putExtra("ROUTE_POINTS_DISTANCE_DATA", routeDistances);
                popupIntent.putExtra("SHOULD_HIDE_CANCEL_BUTTON", true);
                popupIntent.putExtra("SHOULD_ADD_TO_COPY", true);
                // Caller extras are added last, so their keys override any same-named extras set
                // above.
                popupIntent.putExtras(extras);
                context.startActivity(popupIntent);
            }catch (Exception exception){
            }
        // Reads segmentInfo loaded by the deferrable function for country code and coordinates.
        if(reportCountry) {
            AppBase.getAppComponent().getAnalyticsWrapper().onUseFromSearch(segmentInfo.getCountryCode(), segmentInfo.getLongtitudeDec(), segmentInfo.getLatitudeDec());
        }
    }

    private Boolean loadSegmentInfo(Integer[] integers) {
        segmentInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfo(segmentIndex, pointIndex,
                segmentKey);

        // Returns isDataAccessDeferred() of the loaded segment, which the caller treats as the
        // need to wait for data.
        boolean shouldWaitUntilDataIsLoaded = segmentInfo.isDataAccessDeferred();
        return shouldWaitUntilDataIsLoaded;
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy context, RenderingListener listener, DelayProvider params) {
        // Forwards unchanged to the inherited applyStrategy.
        applyStrategy(context, listener, params);
    }

    @Override
    public Function<Integer, Boolean> getDefferableTask() {
        // The returned function ignores its Integer arguments and only runs loadSegmentInfo on
        // this task.
        final SegmentInfoTask2 task = SegmentInfoTask2.this;
        return new Function<Integer, Boolean>() {

            @Override
            public Boolean apply(Integer[] integers) {
                return task.loadSegmentInfo(integers);
            }
        };
    }

}
