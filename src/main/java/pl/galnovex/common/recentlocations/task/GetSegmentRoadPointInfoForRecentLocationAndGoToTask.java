/*
 * Sends the user to a recent location chosen by index. runInNativeThread records the current
 * navigation info, and the deferrable function loads segment road point info for that index and
 * reports whether its data access is still deferred. onEnd then starts routing: it shows the map,
 * reports the recent-locations strategy, submits route parameters read from settings and asks
 * RouteLauncher for route points. Whether those points are valid decides between setting a
 * destination with via points or a plain destination. This task is handed over as the road-point
 * callback, and a successful addition runs the returned behaviour against the activity.
 */
package pl.galnovex.common.recentlocations.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint;
import pl.galnovex.common.jni.route.RoutePoints;
import pl.galnovex.common.jni.route.SectionAccept;
import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;
import pl.galnovex.common.map.task.route.SetRouteParametersTask;
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory;
import pl.galnovex.common.util.lambda.Function;

import unnamed.BroadcastActions;
import unnamed.ClassTag;
import unnamed.DialogLauncher;
import unnamed.ContextMenuStrategy2;
import unnamed.RoadPointAddedAware;
import unnamed.RouteLauncher;
import unnamed.SettingsHolder;

public class GetSegmentRoadPointInfoForRecentLocationAndGoToTask extends DirtyNativeTask implements RoadPointAddedAware {

	private final String LOG_TAG = ClassTag.of(this);

	private Activity activity;
	private Bundle bundle;
	private int index;
	private NavigationInfo navigationInfo;
	private SegmentRoadPointInfo segmentRoadPointInfo;
	/**
	 * Reset on each route-points result: true when at least one valid route point existed and the
	 * via-points path was taken.
	 */
	private boolean routePointsWereFound;

	public GetSegmentRoadPointInfoForRecentLocationAndGoToTask (Activity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	/**
	 * The array argument is ignored; the index captured at construction selects the recent
	 * location, and the fetched info is kept in a field.
	 */
	private Boolean fetchSegmentInfoDeferred (Integer[] segmentRoadPoints) {
		segmentRoadPointInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForRecentLocation(index);
		return segmentRoadPointInfo.isDataAccessDeferred();
	}

	private void handleRoutePoints (RoutePoints roadPoints) {
		routePointsWereFound = roadPoints.areThereAnyValidRoutePoints();
		if (routePointsWereFound)
			RecentLocationsRelatedTasks.setAsDestinationWithViaPointsAndRefresh(this, index);
		else
			RecentLocationsRelatedTasks.setDestinationAndRefresh(this, index);
	}

	public void onRoutePointsFound (RoutePoints roadPoints) {
		handleRoutePoints(roadPoints);
	}

	@Override
	public void onRoadPointAdded (ContextMenuBehaviourAfterAddingRoadPoint behaviour) {
		behaviour.runAfterAddingRoadPoint(activity);
	}

	@Override
	public Function<Integer, Boolean> getDefferableTask () {
		return this::isDataDeferred;
	}

	@Override
	public void onEnd () {
		super.onEnd();
		// Always uses the recent-locations context menu strategy, whatever happened earlier in the
		// task.
		startRouteToRecentLocation(ContextMenuFactory.RECENT_LOCATIONS.createStrategy());
	}

	public Boolean isDataDeferred (Integer[] params) {
		return fetchSegmentInfoDeferred(params);
	}

	@Override
	public void runInNativeThread () {
		navigationInfo = GpsStateAwareApplication.getAutoMapa().getCurrentNavigationInfo();
	}

	/**
	 * The strategy is reported to DialogLauncher before any task is submitted. Route parameters are
	 * queued before the drive-there tasks start with this task as callback.
	 */
	public final void startRouteToRecentLocation (ContextMenuStrategy2 contextMenuStrategy) {
		Intent intent = new Intent(BroadcastActions.Actions.SHOW_MAP);
		activity.sendBroadcast(intent);
		DialogLauncher.INSTANCE.showSearchResult(contextMenuStrategy);
		SectionAccept sectionAccept = SettingsHolder.factory.create().getParams();
		SetRouteParametersTask setRouteParametersTask = new SetRouteParametersTask(null, sectionAccept, null, false);
		NativeTaskExecutor.getInstance().submit(setRouteParametersTask);
		// Only this last step feeds route points back; onRoutePointsFound then picks the
		// destination helper.
		RouteLauncher.runWithResult(this::onRoutePointsFound);
	}

	@Override
	public void onRoadPointResult (InfoAfterAddingRoadPoint infoAfterAddingRoadPoint) {
		// A failed addition is dropped without further action; only success runs the behaviour,
		// using the activity given at construction.
		if (infoAfterAddingRoadPoint.roadPointAddedWithSuccess())
			onRoadPointAdded(infoAfterAddingRoadPoint.behaviourAfterAddingRoadPoint());
	}

}
