/*
 * Looks up the road segment info for the favourite at the stored index and opens the context menu
 * dialog with it. The deferrable function reads the segment info and returns whether its data
 * access is deferred, and runInNativeThread reads the current navigation info. onEnd then packs
 * both into an Intent together with the caller's bundle and starts the dialog activity. The two
 * fields written by those steps are the only state onEnd reads.
 */
package pl.galnovex.common.favorites.task;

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

/**
 * Wyszukuje segment w okolicy dla punktu. Uzywane w menu kontekstowym podczas tworzenia ulubionych
 */
public class GetSegmentRoadPointInfoForFavoriteByPointTask extends DirtyNativeTask {

    private final String LOG_TAG = ClassTag.of(this);
    private SegmentRoadPointInfo segmentRoadPointInfo;
    private NavigationInfo navigationInfo;
    private final Context context;
    private Bundle bundle;
    private int index;

    public GetSegmentRoadPointInfoForFavoriteByPointTask(Context context, Bundle bundle, int index) {
        this.context = context;
        this.bundle = bundle;
        this.index = index;
    }

    private Boolean loadSegmentRoadPointInfo(Integer[] params) {
        segmentRoadPointInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForFavorite(index);
        // The Integer[] params are ignored; the result is the deferred-access flag of the fetched
        // info, not whether any info was found.
        return segmentRoadPointInfo.isDataAccessDeferred();
    }

    @Override
    public Function<Integer, Boolean> getDefferableTask() {
        return this::loadSegmentRoadPointInfoAsync;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        try {

            Intent intent = new Intent(context, ContextMenuByTypeDialog.class);
            // A null segment info throws here only to be caught below, so in that case no dialog
            // is started and nothing is reported.
            if (segmentRoadPointInfo == null) {
                throw new IllegalArgumentException("segmentRoadPointInfo should not be null");
            }

            intent.putExtra("SEGMENT_INFO", segmentRoadPointInfo);
            intent.putExtra("NAVIGATION_INFO", navigationInfo);
            intent.putExtra("SHOULD_HIDE_CANCEL_BUTTON", true);
            intent.putExtra("SHOULD_ADD_TO_COPY", true);

            // The bundle is copied after the fixed extras, so a bundle key with the same name
            // replaces the value set above.
            intent.putExtras(bundle);

            context.startActivity(intent);
        } catch (Exception e) {
            // opening the dialog is best-effort
        }
    }




    public Boolean  loadSegmentRoadPointInfoAsync(Integer[] params) { return loadSegmentRoadPointInfo(params); }
    @Override
    public void     runInNativeThread() { navigationInfo = GpsStateAwareApplication.getAutoMapa().getCurrentNavigationInfo(); }
}
