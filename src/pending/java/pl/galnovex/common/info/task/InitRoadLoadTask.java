/*
 * Restores a route on the native thread at startup, marking route loading as in progress while it
 * works. A route file requested at start is copied into route storage and loaded with tracking on
 * and automatic calculation off. Without one, the license decides between initRoadLoad and
 * calculateRoute. The task then records whether a route is calculated, and onEnd turns that into
 * the route-calculated state and a RouteChangedEvent.
 */
package pl.galnovex.common.info.task;

import android.text.TextUtils;

import java.io.File;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.AppEventBus;
import unnamed.FileCopier;
import unnamed.LicenseManagerWrapper;
import unnamed.MainloopActions;
import unnamed.MessageBox;
import unnamed.RouteChangedEvent;
import unnamed.RouteStateController;
import unnamed.RouteStorage;

public class InitRoadLoadTask extends DirtyNativeTask {

    private final boolean disableTrackingOnRequestInLocationService;
    private boolean isRouteCalculated;
    private final LicenseManagerWrapper licenseManagerWrapper;

    public InitRoadLoadTask(final LicenseManagerWrapper licenseManagerWrapper, final boolean disableTrackingOnRequestInLocationService) {
        this.licenseManagerWrapper = licenseManagerWrapper;
        this.disableTrackingOnRequestInLocationService = disableTrackingOnRequestInLocationService;
    }

    public static void showLoadErrorDialog() {
        final MessageBox messageBox = MessageBox.create(AppBase.getAppCtx(), R.string.s_dlg_my_routes_route_load_err);
        messageBox.prepare();
        messageBox.show();
    }

    /**
     * The license must be loaded first; && keeps getLicense from being called when it is not.
     */
    public final boolean canLoadRoute() {
        return (licenseManagerWrapper.isLicenseLoaded() && licenseManagerWrapper.getLicense().allowsRouteReload());
    }

    public final boolean isLicenseInvalid() {
        return !licenseManagerWrapper.getLicense().isValid();
    }

    /**
     * Runs after the base onEnd, and publishes a route change only when runInNativeThread found a
     * calculated route.
     */
    @Override
    public void onEnd() {
        super.onEnd();
        if (isRouteCalculated) {
            RouteStateController.setRouteCalculated(true);
            AppEventBus.getInstance().dispatch(RouteChangedEvent.class);
        }
    }

    @Override
    public void runInNativeThread() {

        AppBase.setRouteLoadExecutionInProgress(true);

        /* A route file requested at start is loaded first. */
        final String initRouteToLoad = AppBase.getInitRouteToLoad();
        boolean isTracking = false;
        if (!TextUtils.isEmpty(initRouteToLoad)) {

            /* Cleared so the requested route is loaded only once. */
            AppBase.setInitRouteToLoad("");

            final File routeFile = new File(initRouteToLoad);

            final String localPath = RouteStorage.getDirectory() + routeFile.getName();

            // The file is copied under its own name into the route storage directory and loaded
            // from there. A failed copy loads nothing and posts the load-error action to the main
            // loop.
            final boolean copied = FileCopier.copy(routeFile, new File(localPath));
            if (copied) {
                AmRoute.roadLoadPoints(localPath, "", -1L, false);

                GpsStateAwareApplication.getAutoMapa().setTrackingEnabled(true);
                GpsStateAwareApplication.getAutoMapa().setAutoCalculate(false);
            } else {
                GpsStateAwareApplication.mainloopHandler.post(MainloopActions.SHOW_LOAD_ERROR);
            }

            // With a requested route isTracking is false, so tracking on request is always
            // disabled below.
            isTracking = false;
        } else {

            /* No requested route: reload the last one or calculate, depending on the license. */
            if (canLoadRoute()) {
                // When reloading is not allowed but the license is valid, neither call happens.
                GpsStateAwareApplication.getAutoMapa().initRoadLoad();
            } else if (isLicenseInvalid()) {
                GpsStateAwareApplication.getAutoMapa().calculateRoute();
            }
            // The state is read before tracking is forced on; if tracking was off, the check below
            // disables tracking on request unless... it always disables it in that case.
            isTracking = GpsStateAwareApplication.getAutoMapa().isTrackingEnabled();
            GpsStateAwareApplication.getAutoMapa().setTrackingEnabled(true);
        }

        // Checked after both branches, so a route from the file and a reloaded or calculated route
        // both reach onRouteLoaded.
        isRouteCalculated = AmRoute.isRouteCalculated();
        if (isRouteCalculated) {
            GpsStateAwareApplication.getAutoMapa().onRouteLoaded();
        }

        if (disableTrackingOnRequestInLocationService || !isTracking) {
            AppBase.disableTrackingOnRequestInLocationService();
        }
        AppBase.setRouteLoadExecutionInProgress(false);
    }
}
