/*
 * Starts a route to the favorite at a given list index. As a DirtyNativeTask, it reads the current
 * navigation info on the native thread and offers a deferrable step that loads the favorite's
 * segment road point info. onEnd then opens route selection: it sends a broadcast, shows the
 * recent-locations search result, refreshes the license, submits route parameters and asks
 * RouteLauncher for route points. The reply chooses between the destination tasks with or without
 * via point removal, and this object, as their RoadPointAddedAware, runs the chosen dialog
 * behaviour on the activity.
 */
package pl.galnovex.common.favorites.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint;
import pl.galnovex.common.jni.route.RoutePoints;
import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;
import pl.galnovex.common.map.task.route.SetRouteParametersTask;
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory;
import pl.galnovex.common.util.lambda.Function;

import unnamed.BroadcastActions;
import unnamed.ClassTag;
import unnamed.DialogLauncher;
import unnamed.LicenseManager;
import unnamed.ContextMenuStrategy2;
import unnamed.RoadPointAddedAware;
import unnamed.RouteLauncher;
import unnamed.SettingsHolder;

public class GetSegmentRoadPointInfoForFavoriteAndGoToTask extends DirtyNativeTask implements RoadPointAddedAware {
   private final String LOG_TAG = ClassTag.of(this);

   private Bundle bundle;
   private Activity activity;
   private SegmentRoadPointInfo segmentRoadPointInfo;
   private NavigationInfo navigationInfo;
   private int index;
   /**
    * Holds the result of the last RouteLauncher reply; only handleRoutePoints sets or reads it.
    */
   private boolean routePointsWereFound;

   public GetSegmentRoadPointInfoForFavoriteAndGoToTask(final Activity activity, int index) {
      super();
      this.activity = activity;
      this.index = index;
   }

   /**
    * params are not used. The result is the info's isDataAccessDeferred flag, not whether loading
    * succeeded.
    */
   private Boolean loadSegmentRoadPointInfo(Integer[] params) {
      segmentRoadPointInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForFavorite(index);
      return segmentRoadPointInfo.isDataAccessDeferred();
   }

   @Override
   public Function<Integer, Boolean> getDefferableTask() {
      // Exposes runInBackground as the deferrable step for the base class to run.
      return this::runInBackground;
   }

   @Override
   public void onEnd() {
      // The base end handling runs before route selection starts.
      super.onEnd();

      ContextMenuStrategy2 recentLocation = ContextMenuFactory.RECENT_LOCATIONS.createStrategy();
      openRouteSelection(recentLocation);
   }

   @Override
   public void runInNativeThread() {
      navigationInfo = GpsStateAwareApplication.getAutoMapa().getCurrentNavigationInfo();
   }

   public Boolean runInBackground(Integer[] integers) {
      return loadSegmentRoadPointInfo(integers);
   }

   private void handleRoutePoints(RoutePoints routePoints) {
      routePointsWereFound = routePoints.areThereAnyValidRoutePoints();
      // Any valid route point selects the task that removes via points, and none selects the one
      // without removal. Both receive this object, so onRoadPointAdded runs when that task ends.
      if (routePointsWereFound) {
         FavoritesRelatedTasks.runAddDestinationWithViaPointsRemovalTask(this, index);
      } else {
         FavoritesRelatedTasks.runAddDestinationWithoutViaPointsRemovalTask(this, index);
      }
   }

   public void onRoutePointsFound(RoutePoints routePoints) {
      handleRoutePoints(routePoints);
   }

   public final void openRouteSelection(ContextMenuStrategy2 recentLocation) {
      // activity is used without a null check, so the task must be built with a live Activity.
      Intent intent = new Intent(BroadcastActions.Actions.ACTION);
      activity.sendBroadcast(intent);

      DialogLauncher.INSTANCE.showSearchResult(recentLocation);
      LicenseManager.getOrCreateInstance().refreshLicense();
      SetRouteParametersTask setRouteParametersTask = new SetRouteParametersTask(null, SettingsHolder.factory.create().getParams(), null, false);
      NativeTaskExecutor.getInstance().submit(setRouteParametersTask);
      // Route points are requested after the parameters task has been submitted, and the reply
      // comes back through onRoutePointsFound.
      RouteLauncher.runWithResult(this::onRoutePointsFound);
   }

   @Override
   public void onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint behaviourAfterAddingRoadPoint) {
      behaviourAfterAddingRoadPoint.runAfterAddingRoadPoint(activity);
   }

   @Override
   public void onRoadPointResult(InfoAfterAddingRoadPoint infoAfterAddingRoadPoint) {
      // A failed addition is dropped without running any behaviour.
      if (infoAfterAddingRoadPoint.roadPointAddedWithSuccess()) {
         onRoadPointAdded(infoAfterAddingRoadPoint.behaviourAfterAddingRoadPoint());
      }
   }
}
