/*
 * Opens a context menu dialog for a recent location chosen by index. runInNativeThread records the
 * current navigation info, and the deferrable function loads the location's segment road point
 * info and reports whether access is deferred. onEnd launches the dialog with both results plus
 * the caller's bundle.
 */
package pl.galnovex.common.recentlocations.task;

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

public class GetSegmentRoadPointInfoForRecentLocationByPointTask extends DirtyNativeTask {

	private final String LOG_TAG = ClassTag.of(this);

	private final Context context;
	private Bundle bundle;
	private int index;
	private NavigationInfo navigationInfo;
	private SegmentRoadPointInfo segmentRoadPointInfo;

	public GetSegmentRoadPointInfoForRecentLocationByPointTask (Context context, Bundle bundle, int index) {
		this.context = context;
		this.bundle = bundle;
		this.index = index;
	}

	/**
	 * The array argument is ignored; the index from construction selects the location.
	 */
	private Boolean fetchSegmentInfoDeferred (Integer[] roadPoint) {
		segmentRoadPointInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForRecentLocation(index);
		return segmentRoadPointInfo.isDataAccessDeferred();
	}

	@Override
	public Function<Integer, Boolean> getDefferableTask () {
		return this::isDataDeferred;
	}

	@Override
	public void onEnd () {
		super.onEnd();
		// Any exception from building or starting the intent is caught and dropped, so onEnd
		// always returns normally.
		try {
			final Intent intent = new Intent(context, ContextMenuByTypeDialog.class);
			intent.putExtra("SEGMENT_INFO", segmentRoadPointInfo);
			intent.putExtra("SHOULD_HIDE_CANCEL_BUTTON", true);
			intent.putExtra("SHOULD_ADD_TO_COPY", true);
			intent.putExtra("NAVIGATION_INFO", navigationInfo);
			// The caller's bundle is added last, so any of its keys matching the four names above
			// replaces that value.
			intent.putExtras(bundle);
			context.startActivity(intent);
		} catch (Exception e) {
		}
	}

	public Boolean isDataDeferred (Integer[] params) {
		return fetchSegmentInfoDeferred(params);
	}

	@Override
	public void runInNativeThread () {
		navigationInfo = GpsStateAwareApplication.getAutoMapa().getCurrentNavigationInfo();
	}

}
