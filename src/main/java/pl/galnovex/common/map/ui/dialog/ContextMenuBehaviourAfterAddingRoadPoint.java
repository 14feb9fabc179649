/*
 * Maps each way of leaving a context menu after a road point is added to an action on the calling
 * activity, run through runAfterAddingRoadPoint. The constants fall into three groups: opening
 * route points (plain or with copy), returning to the map, and finishing the activity. The two
 * static selectors pick a constant from whether a route points screen is available, and differ
 * only in what they return when it is not.
 */
package pl.galnovex.common.map.ui.dialog;

import android.app.Activity;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.task.route.RoadPointsRelatedTasks;
import pl.galnovex.common.map.ui.MapActivity;

import unnamed.LicenseManager;

public enum ContextMenuBehaviourAfterAddingRoadPoint {
    CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY {
        @Override
        public void runAfterAddingRoadPoint(Activity activity) {
            MapActivity.showRoutePoints(activity);
        }
    },
    CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY {
        @Override
        public void runAfterAddingRoadPoint(Activity activity) {
            MapActivity.showRoutePointsWithCopy(activity);
        }
    },
    CLOSE_DIALOG_AND_GO_TO_MAP_ACTIVITY {
        @Override
        public void runAfterAddingRoadPoint(Activity activity) {
            MapActivity.launchMap(activity);
        }
    },
    CLOSE_DIALOG_AND_GO_TO_PLACE_SELECTION {
        @Override
        public void runAfterAddingRoadPoint(Activity activity) {
            activity.finish();
        }
    },
    /**
     * Besides returning to the map, this re-broadcasts the licence state, sends the
     * wait-for-location broadcast, and starts map tracking only when tracking is not already
     * enabled, so repeated calls do not start it twice.
     */
    CLOSE_DIALOG_AFTER_GO_TO_SELECTED {
        @Override
        public void runAfterAddingRoadPoint(Activity activity) {
            MapActivity.launchMap(activity);

            LicenseManager.getOrCreateInstance().broadcastLicenseState(LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad());

            RoadPointsRelatedTasks.sendWaitForLocationBroadcast();

            if (!GpsStateAwareApplication.getAutoMapa().isTrackingEnabled())
                NativeTaskExecutor.getInstance().startMapTracking(true, false);
        }
    },
    CLOSE_DIALOG {
        @Override
        public void runAfterAddingRoadPoint(Activity activity) {
            activity.finish();
        }
    };

    public abstract void runAfterAddingRoadPoint(Activity activity);

    /**
     * For true both selectors give the route points constant; for false this one gives
     * CLOSE_DIALOG_AND_GO_TO_PLACE_SELECTION, which, like the CLOSE_DIALOG from
     * forRoutePointsOrClose, only finishes the activity.
     */
    public static ContextMenuBehaviourAfterAddingRoadPoint forRoutePointsOrPlaces(boolean boolIsRoutePointsActivityAvailable) {
        if (boolIsRoutePointsActivityAvailable) {
            return CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY;
        } else {
            return CLOSE_DIALOG_AND_GO_TO_PLACE_SELECTION;
        }
    }

    public static ContextMenuBehaviourAfterAddingRoadPoint forRoutePointsOrClose(boolean boolIsRoutePointsActivityAvailable) {
        if (boolIsRoutePointsActivityAvailable) {
            return CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY;
        } else {
            return CLOSE_DIALOG;
        }
    }
}
