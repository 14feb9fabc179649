/*
 * Loads the road-point segment info for the POI at the given index from the native map engine,
 * reads the current navigation state, and then opens the type-dependent context menu dialog with
 * both results plus the caller's bundle. The deferrable function fills segmentRoadPointInfo and
 * runInNativeThread fills navigationInfo. onEnd reads both fields, so it relies on those two
 * having run first; if either has not run, the matching extra is null. The dialog is told to hide
 * its cancel button and to add to the copy.
 */
package pl.galnovex.common.poi.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;
import pl.galnovex.common.map.ui.dialog.ContextMenuByTypeDialog;
import pl.galnovex.common.util.lambda.Function;

import unnamed.BroadcastActions;
import unnamed.ClassTag;

public class GetSegmentRoadPointInfoForPoiByPointTask extends DirtyNativeTask {

    /**
     * A plain Context is enough here because the dialog is started with startActivity and no
     * result is expected.
     */
    private final Context context;

    private final String LOG_TAG = ClassTag.of(this);

    private SegmentRoadPointInfo segmentRoadPointInfo;

    private NavigationInfo navigationInfo;
    private Bundle bundle;
    private int index;

    public GetSegmentRoadPointInfoForPoiByPointTask(final Context context, Bundle bundle, int index) {
        this.context = context;
        this.bundle = bundle;
        this.index = index;
    }

    /**
     * The index given to the constructor picks the POI. The loaded info's deferral flag is
     * returned as the function's result.
     */
    private Boolean loadSegmentRoadPointInfo(final Integer[] lowerLatUpperLatAndLon) {
        segmentRoadPointInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForPoi(index);

        return segmentRoadPointInfo.isDataAccessDeferred();
    }

    @Override
    public Function<Integer, Boolean> getDefferableTask() {
        return this::checkDataAccessDeferred;
    }

    @Override
    public void onEnd() {
        super.onEnd();

        try {
            // The caller's bundle is merged last, so any key in it matching one of the four extras
            // set above replaces that extra.
            Intent contextMenu = new Intent(context, ContextMenuByTypeDialog.class);
            contextMenu.putExtra("SEGMENT_INFO", segmentRoadPointInfo);
            contextMenu.putExtra("NAVIGATION_INFO", navigationInfo);
            contextMenu.putExtra("SHOULD_HIDE_CANCEL_BUTTON", true);
            contextMenu.putExtra("SHOULD_ADD_TO_COPY", true);
            contextMenu.putExtras(bundle);
            context.startActivity(contextMenu);
        } catch (Exception e) {
        }
    }

    public Boolean checkDataAccessDeferred(Integer[] lowerUpper) {
        return loadSegmentRoadPointInfo(lowerUpper);
    }

    @Override
    public void runInNativeThread() {
        navigationInfo = GpsStateAwareApplication.getAutoMapa().getCurrentNavigationInfo();
    }

}
