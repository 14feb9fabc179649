/*
 * Gathers segment and navigation data for a latitude/longitude pair and opens the type-based
 * context menu dialog with them. runInNativeThread only fetches the current navigation info. The
 * segment info is loaded by the deferrable function, whose Boolean result is the segment's
 * data-access-deferred flag. onEnd packs both results, the coordinates and two fixed true flags
 * into the intent, then lays the caller's bundle over them.
 */
package pl.galnovex.common.map.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;
import pl.galnovex.common.map.ui.dialog.ContextMenuByTypeDialog;
import pl.galnovex.common.util.lambda.Function;

import unnamed.ClassTag;

public class GetSegmentRoadPointInfoForByGpsCoordsTask extends DirtyNativeTask {

    private final String LOG_TAG = ClassTag.of(this);
    private final Context context;
    private Bundle bundle;
    private SegmentRoadPointInfo segmentRoadPointInfo;
    private NavigationInfo navigationInfo;
    private double lat;
    private double lon;

    public GetSegmentRoadPointInfoForByGpsCoordsTask(Context context, Bundle bundle, double lat, double lon) {
        this.context = context;
        this.bundle = bundle;
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * The param array is not read; the lookup uses the lat and lon given to the constructor.
     */
    private Boolean loadSegmentInfo(Integer[] param) {
        segmentRoadPointInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForGpsCoords(lat, lon);
        final Boolean deferred = segmentRoadPointInfo.isDataAccessDeferred();
        return deferred;
    }


    @Override
    public Function<Integer, Boolean> getDefferableTask() {
        // Hands the framework executeDeferred as this task's deferrable step, which is where
        // segmentRoadPointInfo is filled.
        return this::executeDeferred;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        try {
            Intent dialogToStart = new Intent(context, ContextMenuByTypeDialog.class);
            dialogToStart.putExtra("SEGMENT_INFO", segmentRoadPointInfo);
            dialogToStart.putExtra("NAVIGATION_INFO", navigationInfo);
            dialogToStart.putExtra("SHOULD_HIDE_CANCEL_BUTTON", true);
            dialogToStart.putExtra("SHOULD_ADD_TO_COPY", true);
            dialogToStart.putExtra("GpsCoordsContextMenuStrategy.COORD_LATITUDE", lat);
            dialogToStart.putExtra("GpsCoordsContextMenuStrategy.COORD_LONGITUDE", lon);
            // putExtras runs last, so a bundle entry with one of the keys above replaces the value
            // set here.
            dialogToStart.putExtras(bundle);
            context.startActivity(dialogToStart);
        } catch (final Exception ex) {
        }

    }

    public Boolean executeDeferred(Integer[] param) {
        return loadSegmentInfo(param);
    }

    @Override
    public void runInNativeThread() {
        this.navigationInfo = GpsStateAwareApplication.getAutoMapa().getCurrentNavigationInfo();
    }

}
