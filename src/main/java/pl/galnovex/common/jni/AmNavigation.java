/*
 * Static callbacks that native navigation code invokes, plus native calls to start or stop
 * observing events and to navigate back. onRoadCalculated parses a JSON route summary and passes
 * its id and Poland-only flag to the navigation channel handler on the main thread.
 * onRoutePointVisited posts a visited notice, then either broadcasts the point to the car app
 * session while the car app is active, or stores it in the navigation repository. In that second
 * case it also stops navigation at the finish point and queues a delivery entity parsed from the
 * point's description.
 */
package pl.galnovex.common.jni;

import android.content.Intent;

import com.google.gson.Gson;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.CarAppSessionBroadcastReceiver;
import pl.galnovex.common.jni.route.RoutePointSummary;

import unnamed.DeliveryEntity;
import unnamed.LibCore;
import unnamed.LogUtils2;
import unnamed.RouteCalculateModel;
import unnamed.RoutePointDescription;
import unnamed.RoutePointParser;

public final class AmNavigation {

    public static String LOG_TAG = LogUtils2.tagFor(AmNavigation.class);

    public static void onRoadCalculated(String routeCalculated) {
        // Gson fills the public fields by name, so the JSON must use "routeId" and
        // "routeInPolandOnly"; missing fields stay 0 and false.
        RoadCalculatedModel route = new Gson().fromJson(routeCalculated, RoadCalculatedModel.class);
        LibCore.postMain(() -> AppBase.getAppComponent().navigationChannelHandler()
                .onRouteCalculated(new RouteCalculateModel(route.routeId, route.routeInPolandOnly)));
    }

    public static void onRoadPointInRange(RoutePointSummary point) {
    }

    public static void onRoutePointVisited(RoutePointSummary point) {
        LibCore.postMain(() -> AppBase.getAppComponent().navigationChannelHandler().notifyRoutePointVisited());

        // Only one branch runs, so while the car app is active the phone-side repository,
        // navigator and delivery queue are not updated here.
        if (isAndroidAuto()) {
            // notify the car app session
            Intent announceVisitedPointIntent = new Intent(CarAppSessionBroadcastReceiver.Companion.getActionUpdateRoutePointVisited());
            announceVisitedPointIntent.putExtra(CarAppSessionBroadcastReceiver.Companion.getExtraRoutePointVisited(), point);
            AppBase.getAppCtx().sendBroadcast(announceVisitedPointIntent);
        } else {
            // This branch runs on the calling thread, unlike the posted handler notification
            // above.
            AppBase.getAppComponent().getNavigationRepository().setRoutePoint(point);
            if (point.isFinish()) {
                AppBase.getAppComponent().getNavigator().setNavigating(false);
            }
            RoutePointDescription routePointDescription = RoutePointParser.parse(point.getDescription());
            // When parsing the description yields null, no delivery entity is queued.
            if (routePointDescription != null) {
                DeliveryEntity entity = new DeliveryEntity(routePointDescription.getDescription(),
                        routePointDescription.getBalloonUrl(),
                        routePointDescription.getRoutePointIndex());
                AppBase.getAppComponent().getDeliveryRepository().enqueueDeliveryEntity(entity);
            }
        }
    }

    private static boolean isAndroidAuto() {
        return AutoMapaCarAppService.Companion.isCarAppActive();
    }

    public static native void startObservingEvents();

    public static native void stopObservingEvents();

    public static native void navigateBack();

    public static class RoadCalculatedModel {
        public long routeId;
        public boolean routeInPolandOnly;

        /**
         * The constructor is private, yet Gson can still create instances through reflection.
         */
        private RoadCalculatedModel() {
        }
    }
}
