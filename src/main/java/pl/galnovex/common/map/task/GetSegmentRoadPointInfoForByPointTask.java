/*
 * Loads the segment info for the current location, with the lookup flag false, and the current
 * navigation info, then opens the type-based context menu dialog with both. The segment lookup
 * runs in the deferrable function, whose Boolean result is the segment's deferred flag.
 * runInNativeThread fetches only the navigation info. onEnd adds the hide-cancel and add-to-copy
 * flags and then the caller's bundle.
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

public class GetSegmentRoadPointInfoForByPointTask extends DirtyNativeTask {

    private final String LOG_TAG = ClassTag.of(this);
    private final Context context;
    private Bundle bundle;
    private SegmentRoadPointInfo segmentRoadPointInfo;
    private NavigationInfo navigationInfo;

    public GetSegmentRoadPointInfoForByPointTask(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
    }

    private Boolean loadSegmentInfo(Integer[] param) {
        // Passes false here, where GetSegmentRoadPointInfoForLocationTask passes true.
        segmentRoadPointInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForLocation(false);
        final Boolean deferred = segmentRoadPointInfo.isDataAccessDeferred();
        return deferred;
    }

    @Override
    public Function<Integer, Boolean> getDefferableTask() {
        // Exposes the segment lookup to the framework as the deferrable step.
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
            // Copied last, so bundle keys that match the extras above take precedence.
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
        // Only the navigation info is read here; segmentRoadPointInfo stays null until the
        // deferrable step has run.
        this.navigationInfo = GpsStateAwareApplication.getAutoMapa().getCurrentNavigationInfo();
    }
}
