/*
 * Shows a recent location on the map by its index and records it as a recent point. Merely
 * constructing the task tells RecentLocations to stop processing. onStart sets the map drawing and
 * GPS pending flags and switches tracking off, asking to resume it when GPS becomes available if
 * it was on. runInNativeThread records navigation info and shows the location at the index. The
 * deferrable function loads segment info for that index and reports whether access is deferred.
 * onEnd reverses both flags, saves the name and point, and opens the map only in Normal mode.
 */
package pl.galnovex.common.recentlocations.task;

import android.content.Context;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.RecentLocations;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;
import pl.galnovex.common.map.task.gps.MapTrackingOnTask;
import pl.galnovex.common.map.task.gps.OnDisabledTrackingPermanentlyTask;
import pl.galnovex.common.map.task.route.StartAsGpsPending;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.lambda.Function;

import unnamed.MapDrawingFlagTask;
import kotlin.jvm.internal.Intrinsics;

public final class GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask extends DirtyNativeTask {

	private final Context context;
	private final int index;
	private final String name;
	private final GeoPoint point;
	private final Mode mode;

	public GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask (Context context, int index, String name, GeoPoint point, Mode mode) {
		super();
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(point, "point");
		Intrinsics.checkNotNullParameter(mode, "mode");
		this.context = context;
		this.index = index;
		this.name = name;
		this.point = point;
		this.mode = mode;

		// Runs at construction time, not when the task executes, so creating the task is enough to
		// signal a stop.
		RecentLocations.processingMustStop();
	}

	private SegmentRoadPointInfo segmentRoadPointInfo;
	private NavigationInfo navigationInfo;

	/**
	 * These static accessors let the anonymous deferrable function read the index, and read and
	 * write the segment info field, of its enclosing task.
	 */
	public static final int getIndex (GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask task) {
		return task.index;
	}

	public static final SegmentRoadPointInfo getSegmentRoadPointInfo (GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask task) {
		return task.segmentRoadPointInfo;
	}

	public static final void setSegmentRoadPointInfo (GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask task, SegmentRoadPointInfo segmentRoadPointInfo) {
		task.segmentRoadPointInfo = segmentRoadPointInfo;
	}

	@Override
	public Function<Integer, Boolean> getDefferableTask () {
		return new Function<Integer, Boolean>() {
			@Override
			public final Boolean apply(Integer[] params) {
				setSegmentRoadPointInfo(GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask.this, GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForRecentLocation(GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask.getIndex(GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask.this)));
				SegmentRoadPointInfo it = GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask.getSegmentRoadPointInfo(GetSegmentRoadPointInfoForRecentLocationAndShowOnMapTask.this);
				// Throws if the native call returned null, so the deferred check never
				// dereferences a missing result.
				Intrinsics.checkNotNull(it);
				return it.isDataAccessDeferred();
			}
		};
	}

	@Override
	public void onEnd () {
		super.onEnd();

		// Submits the opposite values of the two flags set in onStart, in the same order, before
		// the point is saved.
		NativeTaskExecutor.getInstance().submit(new MapDrawingFlagTask(false));
		NativeTaskExecutor.getInstance().submit(new StartAsGpsPending(true));
		AppBase.getAppComponent().getRecentLocations().saveRecentPoint(name, point);
		// In AndroidAuto mode the map activity is not launched, but the point is still saved.
		if (mode == Mode.Normal)
			MapActivity.launchMap(context);
	}

	@Override
	public void onStart () {
		super.onStart();

		NativeTaskExecutor.getInstance().submit(new MapDrawingFlagTask(true));
		NativeTaskExecutor.getInstance().submit(new StartAsGpsPending(false));
		// Read before the disabling task is submitted, so the earlier state decides whether
		// tracking is requested again once GPS is available.
		boolean trackingEnabled = GpsStateAwareApplication.getAutoMapa().isTrackingEnabled();
		OnDisabledTrackingPermanentlyTask onDisabledTrackingPermanentlyTask = new OnDisabledTrackingPermanentlyTask();
		NativeTaskExecutor.getInstance().submit(onDisabledTrackingPermanentlyTask);
		if (trackingEnabled)
			MapTrackingOnTask.trackWhenGpsAvailable(true);
	}

	@Override
	public void runInNativeThread () {
		navigationInfo = GpsStateAwareApplication.getAutoMapa().getCurrentNavigationInfo();
		RecentLocations.showRecentLocationAtGivenIndexOnMap(index);
	}

	public static enum Mode {

		/**
		 * Normal launches the map activity in onEnd; AndroidAuto only saves the point.
		 */
		Normal,
		AndroidAuto;

		Mode () {
		}

	}

}
