/*
 * Handles the drive-there flow and its helpers. The two drive-there tasks set a destination at the
 * given point without deleting the route, set the departure time and calculate the route. The
 * plain variant then broadcasts ROUTE_CALCULATED when the route-calculated receiver runs its task.
 * The route-check variant ends tracking and marks the route active in onEnd only if a route was
 * calculated. There is also a start-as-GPS-pending task and a result callback path.
 */
package pl.galnovex.common.map.task.route;

import android.content.Intent;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.map.task.NativeTaskExecutor;

import unnamed.BroadcastActions;
import unnamed.CallbackResultAdapter;
import unnamed.AbstractNativeTask;
import unnamed.ResultCallback;
import unnamed.RouteStateController;
import unnamed.ValueSupplier;

public class DriveThereSelectedTasks extends RoadPointsRelatedTasks {


    public static void executeWithCallback(ResultCallback callback) {
        // The ValueSupplier runs through the executor, and its outcome reaches the callback
        // through CallbackResultAdapter.
        NativeTaskExecutor.getInstance().submitWithListener(new ValueSupplier(), new CallbackResultAdapter(callback));
    }

    public static void scheduleStartAsGpsPending(final boolean showAsRoute) {
        executeRoadPointTask(new RoadPointRelatedTask() {
            @Override
            public void executeRoadPointAction() {
                // showAsRoute is passed straight to the native call.
                AmRoute.startAsGpsPending(showAsRoute);
            }
        });
    }

    public static void scheduleDriveThere(GeoPoint geoPoint, final long departureTime) {
        executeRoadPointTask(createDriveThereTask(geoPoint, departureTime));
    }

    public static void scheduleDriveThereWithRouteCheck(GeoPoint geoPoint, final long departureTime) {
        executeRoadPointTask(createDriveThereWithRouteCheckTask(geoPoint, departureTime));
    }

    public static RoadPointRelatedTask createDriveThereTask(final GeoPoint currentLocation, final long departureTimeInSec) {

        return new RoadPointRelatedTask() {
            @Override
            public void executeRoadPointAction() {
                double lat = currentLocation.getLatitude();
                // The arguments go longitude first, then latitude.
                AmRoute.onDriveThereSelectedNoRouteDelete(currentLocation.getLongitude(), lat);
                AmRoute.setRouteParameters(null, departureTimeInSec);
                AmRoute.roadCalculateOnly(false);
                // This task is only registered here. The ROUTE_CALCULATED broadcast is sent when
                // the route-calculated receiver later runs it.
                AppBase.scheduleTaskInOnRouteCalculatedBroadcastReceiver(new AbstractNativeTask() {
                    @Override
                    public void runInNativeThread() {
                        AppBase.getAppCtx().sendBroadcast(new Intent(BroadcastActions.Navigation.ROUTE_CALCULATED));
                    }
                });

            }
        };

    }

    public static RoadPointRelatedTask createDriveThereWithRouteCheckTask(final GeoPoint currentLocation, final long departureTimeInSec) {

        return new RoadPointRelatedTask() {
            // Set on the native thread and read in onEnd. It stays false if the action never ran.
            private boolean isRouteCalculated = false;

            @Override
            public void executeRoadPointAction() {
                double lat = currentLocation.getLatitude();
                AmRoute.onDriveThereSelectedNoRouteDelete(currentLocation.getLongitude(), lat);
                AmRoute.setRouteParameters(null, departureTimeInSec);

                AmRoute.roadCalculateOnly(false);
                GpsStateAwareApplication.getAutoMapa().onTrackingDisabled();
                // Read after the calculation and after tracking is turned off.
                isRouteCalculated = AmRoute.isRouteCalculated();
            }

            @Override
            public void onEnd() {
                // The route is marked active before super.onEnd(), and only when the native
                // calculation reported success.
                if (isRouteCalculated) {
                    RouteStateController.setRouteActive(true);
                }
                super.onEnd();
            }
        };

    }
    
    /**
     * Calls get() on the supplier on the caller's thread and passes the value straight to the
     * callback.
     */
    public static void invokeCallback(ResultCallback callback, ValueSupplier supplier) {
        callback.onResult(supplier.get());
    }

}
