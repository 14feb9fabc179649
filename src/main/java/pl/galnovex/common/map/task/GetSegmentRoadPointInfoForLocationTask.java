/*
 * Loads the segment info for the current location, with the lookup flag true, and the current
 * navigation info, then opens the general context menu dialog with both plus the caller's bundle.
 * runInNativeThread fills both fields itself, and the deferrable step repeats the segment lookup
 * and reports its deferred flag. Whichever of the two runs last sets the segment info that onEnd
 * sends.
 */
package pl.galnovex.common.map.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;
import pl.galnovex.common.map.ui.dialog.ContextMenuDialog;
import pl.galnovex.common.util.lambda.Function;

import unnamed.ClassTag;

public class GetSegmentRoadPointInfoForLocationTask extends DirtyNativeTask {

    private final String LOG_TAG = ClassTag.of(this);
    private Context context;
    private Bundle bundle;
    private SegmentRoadPointInfo segmentRoadPointInfo;
    private NavigationInfo navigationInfo;

    public GetSegmentRoadPointInfoForLocationTask(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
    }

    @Override
    public Function<Integer, Boolean> getDefferableTask() {
        return this::executeDeferred;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        try {
            Intent dialogToStart = new Intent(context, ContextMenuDialog.class);
            dialogToStart.putExtra("SEGMENT_INFO", segmentRoadPointInfo);
            dialogToStart.putExtra("NAVIGATION_INFO", navigationInfo);
            // Copied after the two extras, so bundle keys with the same names replace them.
            dialogToStart.putExtras(bundle);
            context.startActivity(dialogToStart);
        } catch (final Exception ex) {
        }

    }

    public Boolean executeDeferred(Integer[] param) {
        return loadSegmentInfo(param);
    }

    private Boolean loadSegmentInfo(Integer[] param) {
        segmentRoadPointInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForLocation(true);
        // The newly loaded record replaces whatever runInNativeThread stored, and its deferred
        // flag is the only value returned.
        final Boolean deferred = segmentRoadPointInfo.isDataAccessDeferred();
        return deferred;
    }

    @Override
    public void runInNativeThread() {
        // Filled here as well, so onEnd has segment info even when the deferrable step is not run.
        this.segmentRoadPointInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForLocation(true);
        this.navigationInfo = GpsStateAwareApplication.getAutoMapa().getCurrentNavigationInfo();
    }
}
