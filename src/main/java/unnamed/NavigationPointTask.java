/*
 * Resolves what lies at a navigation point on the map and sets up that point's view to match, then
 * reports completion after the map redraw. runInNativeThread reads route state from the
 * AutoMapaWrapper and prepares or refreshes the route when none was calculated yet. It then asks
 * the wrapper which kind of point sits at the route and point indices, and enables tooltip, POI,
 * context-menu or route-switch actions on the view. It records needsRefresh and routeActive, which
 * finishRendering reads once rendering finishes or is canceled; if the native step returns early,
 * needsRefresh stays false and onComplete is not posted.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import android.content.Context;
import android.media.AudioManager;

import java.lang.ref.WeakReference;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.NavigationPointType;
import pl.galnovex.common.map.navigation.MapNavigationPoint;

public class NavigationPointTask extends ActionTask {

    public static final String TAG = LogUtils2.tagFor(NavigationPointTask.class);

    public final int routeIndex;
    public final int pointIndex;
    public final boolean forceRefresh;
    public final boolean stopOnNext;
    public final Runnable onComplete;

    public boolean needsRefresh = false;
    public boolean wholeRouteShowing = false;
    public boolean routeActive = false;

    /**
     * Held weakly so a queued task does not keep the view alive; runInNativeThread does nothing
     * once the view has been collected.
     */
    public WeakReference<MapNavigationPoint> pointRef;

    public NavigationPointTask(MapNavigationPoint pointView, int routeIndex, int pointIndex,
                               boolean forceRefresh, boolean stopOnNext, Runnable onComplete) {
        this.pointRef = new WeakReference<>(pointView);
        this.routeIndex = routeIndex;
        this.pointIndex = pointIndex;
        this.forceRefresh = forceRefresh;
        this.stopOnNext = stopOnNext;
        this.onComplete = onComplete;
        // wholeRouteShowing is captured when the task is built, not when it runs; with no
        // navigation info it stays false.
        NavigationInfo navInfo = AppBase.getAppComponent().getNavigation().getInfo();
        if(navInfo != null) {
            wholeRouteShowing = navInfo.isWholeRouteShowing();
        }
    }

    /**
     * Both POI kinds count as POI when deciding on a refresh, and both go to handlePoi.
     */
    public static boolean isPoiType(NavigationPointType type) {
        return type == NavigationPointType.POI || type == NavigationPointType.POI_ALT;
    }

    @Override
    public void runInNativeThread() {
        MapNavigationPoint pointView = pointRef.get();
        if (pointView == null) {
            return;
        }

        AutoMapaWrapper autoMapaWrapper = AppBase.getAppComponent().getAutoMapa();

        boolean wasRouteLoaded = autoMapaWrapper.isRouteCalculated();

        // A smooth move is wanted only when stopOnNext is set and the indices are not on the
        // route.
        boolean smoothMove = stopOnNext &&
                !autoMapaWrapper.isOnRoute(routeIndex, pointIndex);

        // When no route was calculated beforehand, a smooth move or a whole-route view needs the
        // route prepared first.
        if (!wasRouteLoaded && (smoothMove || wholeRouteShowing)) {
            autoMapaWrapper.prepareRouteRefresh();
        }

        boolean checkDistanceToTarget = false;
        if (!smoothMove) {
            // findRoutePoint gives -1 when the point is not on the route; if the point is neither
            // found nor valid, the task stops here with needsRefresh still false.
            boolean distanceToTargetAvailable = autoMapaWrapper.findRoutePoint(routeIndex, pointIndex) != -1;
            if (!(distanceToTargetAvailable || autoMapaWrapper.isPointValid(routeIndex, pointIndex))) {
                return;
            }
            checkDistanceToTarget = distanceToTargetAvailable;
        }

        // A point found on a route that was not yet calculated gets the route prepared and
        // refreshed before the point is set.
        if (!wasRouteLoaded && checkDistanceToTarget) {
            autoMapaWrapper.prepareRouteRefresh();
            autoMapaWrapper.refreshRoute(false, true, false);
        }

        int result = autoMapaWrapper.setNavigationPointAtScreenCoordinates(routeIndex, pointIndex, forceRefresh);
        // A result that maps to no NavigationPointType leaves the view untouched and needsRefresh
        // false.
        NavigationPointType type = NavigationPointType.fromValue(result);
        if(type != null) {
            boolean isPoi = isPoiType(type);
            if (!wasRouteLoaded && isPoi) {
                autoMapaWrapper.prepareRouteRefresh();
            }

            // Example: no route loaded, stopOnNext false, a MAP point and the whole route hidden
            // make all four terms false, so finishRendering posts nothing.
            needsRefresh = wasRouteLoaded || stopOnNext || isPoi || wholeRouteShowing;
            switch (type) {
                case MAP:
                    handleMapPoint(result, pointView);
                    break;
                case POI:
                case POI_ALT:
                    handlePoi(pointView);
                    break;
                case ROUTE_POINT:
                    handleRoutePoint(pointView, autoMapaWrapper.getCurrentViaIndex());
                    break;
                case ALT_ROUTE:
                    handleAltRoute(pointView, autoMapaWrapper);
                    break;
                default:
                    break;
            }
            // Sampled after the type handlers run; when it is true, finishRendering clears the
            // active route state.
            routeActive = autoMapaWrapper.isRouteCalculated();
        }
    }

    @Override
    public MapRenderingStrategy specifyRenderingStrategy() {
        return MapRenderingStrategy.FORCE_RENDER_IMMEDIATELY;
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy wantedContext, RenderingListener renderingListener,
                               DelayProvider delayProvider) {
        applyStrategy(wantedContext, renderingListener, delayProvider);
    }

    public final void handlePoi(MapNavigationPoint pointView) {
        playClickSound();
        pointView.enableShowPoi();
        pointView.enableContextMenu();
    }

    public final void handleAltRoute(MapNavigationPoint pointView, AutoMapaWrapper autoMapaWrapper) {
        pointView.enableSwitchRoute();
        playClickSound();
        selectRoute(autoMapaWrapper);
    }

    public final void selectRoute(AutoMapaWrapper autoMapaWrapper) {
        int index = autoMapaWrapper.getSelectedAltRoute();
        if (index >= 0) {
            AmRoute.selectMultiRoute(index, true);
        }
    }

    public final void playClickSound() {
        AudioManager audioManager = (AudioManager) LibCore.getAppContext().getSystemService(Context.AUDIO_SERVICE);

        // Without an audio service the click is skipped.
        if (audioManager == null) {
            return;
        }

        // The sound is posted to the main handler rather than played on the calling native thread.
        LibCore.getInstance().getMainHandler().post(() -> audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK));
    }

    public final void handleRoutePoint(MapNavigationPoint pointView, int viaIndex) {
        pointView.enableContextMenu();
    }

    public final void handleMapPoint(int index, MapNavigationPoint pointView) {
        pointView.enableTooltip();
        pointView.enableContextMenu();
    }

    @Override
    public boolean isHighPriority() {
        return true;
    }

    @Override
    public void onRenderingCanceled() {
        super.onRenderingCanceled();
        finishRendering();
    }

    @Override
    public void onRenderingFinished() {
        super.onRenderingFinished();
        finishRendering();
    }

    /**
     * Called from both the canceled and the finished callbacks, so onComplete is posted whether
     * rendering completes or is canceled, but only when runInNativeThread set needsRefresh.
     */
    public final void finishRendering() {
        if (needsRefresh) {
            if (routeActive) {
                RouteStateController.setRouteActive(false);
            }
            Runnable onComplete = this.onComplete;
            if (onComplete != null) {
                // onComplete runs later on the main loop, not inline here.
                GpsStateAwareApplication.mainloopHandler.post(onComplete);
            }
        }
    }
}
