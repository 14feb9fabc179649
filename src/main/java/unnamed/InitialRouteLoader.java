/*
 * Loads, restores or clears the navigation route once, on the native thread. A pending route path
 * is always consumed. Unless route loading on start is enabled, the file is copied into the route
 * history directory and loaded as route points. Without a pending path, the stored route is
 * restored or cleared according to the license config. Tracking in the location service is then
 * disabled when requested or when no calculation was started. onEnd resets EnqueueAction in
 * ServiceLocator if a route ended up calculated.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;

public class InitialRouteLoader extends ActionTask  {
    public final AutoMapaWrapper autoMapaWrapper;

    public final AppSettings3 appSettings;

    /**
     * Written at the end of runInNativeThread from AmRoute and read by onEnd.
     */
    public boolean routeCalculated;

    public final boolean disableTrackingOnLoad;

    public InitialRouteLoader(AppSettings3 appSettings, boolean disableTrackingOnLoad) {
        this.autoMapaWrapper = AppBase.getAppComponent().getAutoMapaWrapper();

        this.appSettings = appSettings;
        this.disableTrackingOnLoad = disableTrackingOnLoad;
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy context, RenderingListener options, DelayProvider params) {
        applyStrategy(context, options, params);
    }

    public final boolean shouldClearRoute() {
        LicenseInfo d = appSettings.getConfig();

        return d == null || !d.isValid();
    }

    /**
     * A null config gives true, so runInNativeThread restores the route and never reaches
     * shouldClearRoute for a null config.
     */
    public final boolean shouldRestoreRoute() {
        LicenseInfo d = appSettings.getConfig();

        return d == null || (appSettings.isCompassEnabled() && d.isActive());
    }

    @Override
    public void onEnd() {
        super.onEnd();

        if (routeCalculated) {

            ServiceLocator.getInstance().resetForClass(EnqueueAction.class);
        }
    }

    @Override
    public void runInNativeThread() {
        // Marks route loading as in progress until the matching false call at the end.
        AppBase.setRouteLoadExecutionInProgress(true);

        String routeToLoad = AppBase.getInitRouteToLoad();

        // True only when both route loading and auto-load are enabled.
        boolean isRouteLoadOnStartActive = AppBase.getAppComponent().getAppSettings().isLoadRouteEnabled()
                ? AppBase.getAppComponent().getAppSettings().isAutoLoad()
                : false;

        boolean isCalculationStarted = false;

        if (!TextUtils.isEmpty(routeToLoad)) {
            // Cleared before any use, so the path is consumed once even if loading is skipped or
            // fails.
            AppBase.setInitRouteToLoad("");

            if (!isRouteLoadOnStartActive) {
                try {
                    File srcFile = new File(routeToLoad);

                    // A missing file or a blank name throws into the catch below, which records
                    // the error and loads no route.
                    if (!srcFile.exists() || srcFile.getName().trim().isEmpty()) {

                        throw new Exception("srcFile: " + srcFile.getName() + " exists: " + srcFile.exists());

                    }

                    final File routeHistoryDirectory = AppSettings2.getRouteHistoryDirectory();

                    if (routeHistoryDirectory == null) {

                        throw new Exception("route history directory is empty");
                    }

                    final File moved = new File(
                            routeHistoryDirectory,
                            srcFile.getName()
                    );

                    if (FileUtils2.copyFile(srcFile, moved)) {
                        AmRoute.directRoadLoadPoints(moved.getAbsolutePath(), false);

                        autoMapaWrapper.setRouteLoaded(true);

                        autoMapaWrapper.setRouteVisible(false);
                    } else {
                        // The failure toast is posted to the main loop handler rather than shown
                        // from this thread.
                        GpsStateAwareApplication.mainloopHandler.post(() ->
                                ToastMessage2.ofResource(AppBase.getAppCtx(), R.string.s_dlg_my_routes_route_load_err)
                                        .positionAtBottom()
                                        .showShort()
                        );
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        } else {
            if (shouldRestoreRoute()) {
                autoMapaWrapper.initRoadLoad();
            } else if (shouldClearRoute()) {
                autoMapaWrapper.clearRoute();
            }

            // In the pending-file branch this stays false, so tracking is always disabled there.
            isCalculationStarted = autoMapaWrapper.isTrackingEnabled();
            autoMapaWrapper.setRouteLoaded(true);
        }


        routeCalculated = AmRoute.isRouteCalculated();

        if (disableTrackingOnLoad || !isCalculationStarted) {
            AppBase.disableTrackingOnRequestInLocationService();
        }

        AppBase.setRouteLoadExecutionInProgress(false);
    }

}
