/*
 * Runs a favourite-route action as an ActionTask. runInNativeThread fetches route distances, and
 * onEnd then either tells a weakly held listener that the GPS position lies outside the map, or
 * prepares the route. Preparing broadcasts a calculation request, shows a search result with a
 * favourites menu strategy, re-broadcasts license state and posts route parameters. It then checks
 * the route points to choose whether the favourite is opened with or without via removal.
 * runInNativeThread must run before onEnd, because onEnd reads the distances it stores.
 */
package unnamed;

import pl.galnovex.common.map.task.route.SetRouteParametersTask;

import unnamed.LicenseManager.LicenseInfo;
import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint;
import pl.galnovex.common.jni.route.RoutePoints;
import pl.galnovex.common.jni.route.SectionAccept;
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.lambda.Function;

public class RoutePointTask extends ActionTask implements RoutePointListener {
    /**
     * Runs the route-shown use case when the app component provides one; onEnd calls this only on
     * the route-preparation path.
     */
    public static void dismissPendingDialog() {
        RouteShownUseCase useCase = AppBase.getAppComponent().routeShownUseCase();
        if (useCase != null) {
            useCase.execute();
        }
    }

    public final Activity activity;
    /**
     * Held weakly so the task doesn't keep the listener alive; it may be gone by the time onEnd
     * runs.
     */
    public final WeakReference<BooleanChangeListener2> callbackRef;
    public boolean hasValidRoute;
    public RouteDistancesBasingOnNewRoutePoint routeDistances;
    public final long routeId;
    public SegmentRoadPointInfo segmentInfo;

    public RoutePointTask(Activity activity, BooleanChangeListener2 booleanChangeListener, long j) {
        this.activity = activity;
        this.routeId = j;
        this.callbackRef = new WeakReference<>(booleanChangeListener);
    }

    @Override
    public void onRouteUpdated(ContextMenuBehaviourAfterAddingRoadPoint navigationTarget) {
        // Reached only after onRoadPointInfo reports a successful add; the behaviour runs against
        // the stored activity.
        navigationTarget.runAfterAddingRoadPoint(this.activity);
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy actionContext, RenderingListener renderingListener, DelayProvider delayProvider) {
        applyStrategy(actionContext, renderingListener, delayProvider);
    }

    public final void onRouteReady(ContextMenuStrategy2 contextMenuStrategy2) {
        this.activity.sendBroadcast(new Intent(PrefKeys.IntentActions.routeCalculationRequestedAction));
        DialogLauncher.INSTANCE.showSearchResult(contextMenuStrategy2);
        LicenseInfo licenseInfo = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();
        if (licenseInfo != null) {
            LicenseManager.getOrCreateInstance().broadcastLicenseState(licenseInfo);
        }
        SectionAccept sectionAccept = SettingsHolder.factory.create().getParams();
        // Posts a route-parameter task built from freshly created settings params, with the other
        // arguments null or false.
        SetRouteParametersTask event = new SetRouteParametersTask(null, sectionAccept, null, false);
        EventBus2.getInstance().post(event);
        // RouteLauncher performs the point check and hands the points back to
        // onRoutePointsChecked.
        RouteLauncher.runWithResult(routePoints -> onRoutePointsChecked(routePoints));
    }

    public final void onRoutePointsChecked(RoutePoints routePoints) {
        boolean areThereAnyValidRoutePoints = routePoints.areThereAnyValidRoutePoints();
        this.hasValidRoute = areThereAnyValidRoutePoints;
        // With any valid point the favourite is opened with via removal, otherwise without.
        if (areThereAnyValidRoutePoints) {
            FavoriteActions.navigateToFavoriteWithViaRemoval(this, this.routeId);
        } else {
            FavoriteActions.navigateToFavoriteWithoutViaRemoval(this, this.routeId);
        }
    }

    @Override
    public Function<Integer, Boolean> getDefferableTask() {
        // The Integer array argument is ignored; the deferred result comes from the segment info
        // alone.
        return integers -> checkDataAccessDeferred(integers);
    }

    public final Boolean checkDataAccessDeferred(Integer[] numArr) {
        // Caches the segment info for this route id in a field as a side effect of the check.
        this.segmentInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForFavorite(this.routeId);
        return Boolean.valueOf(this.segmentInfo.isDataAccessDeferred());
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // Requires routeDistances from runInNativeThread. When outside the map and the listener is
        // still alive, it is notified and the method stops; when the listener has been collected,
        // route preparation runs instead.
        if (this.routeDistances.isGpsLocationIsOutsideMap()) {
            BooleanChangeListener2 booleanChangeListener2 = this.callbackRef.get();
            if (booleanChangeListener2 != null) {
                booleanChangeListener2.onChanged(true);
                return;
            }
        }
        onRouteReady(ContextMenuFactory.FAVORITES.createStrategy());
        dismissPendingDialog();
    }

    @Override
    public void runInNativeThread() {
        this.routeDistances = GpsStateAwareApplication.getAutoMapa().getRouteDistancesBasingOnNavigationPoint();
    }

    @Override
    public void onRoadPointInfo(InfoAfterAddingRoadPoint infoAfterAddingRoadPoint) {
        if (infoAfterAddingRoadPoint.roadPointAddedWithSuccess()) {
            onRouteUpdated(infoAfterAddingRoadPoint.behaviourAfterAddingRoadPoint());
        }
    }
}
