/*
 * Native route task that loads segment info for routeId, then reads route distances on the native
 * thread. On completion it either tells a weakly held listener that the GPS position is outside
 * the map or recalculates the route. The recalculation path broadcasts a calculation request,
 * shows search results with the recent-locations strategy, posts route parameters to EventBus2 and
 * records whether the resulting points are valid. It also receives road point info and, on a
 * successful add, runs the reported after-add behaviour with the activity.
 */
package unnamed;

import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint;
import pl.galnovex.common.jni.route.RoutePoints;
import pl.galnovex.common.jni.route.SectionAccept;
import pl.galnovex.common.map.task.route.SetRouteParametersTask;
import pl.galnovex.common.util.lambda.Function;

public class RouteAddingTask extends AbstractNativeTask implements RoutePointListener {
    public final String TAG = LogUtils2.tagFor(RouteAddingTask.class);
    public final Activity activity;
    public SegmentRoadPointInfo segmentInfo;
    public RouteDistancesBasingOnNewRoutePoint routeDistances;
    public final long routeId;
    public boolean hasValidPoints;
    /**
     * Weak, so the task does not keep the listener alive; once the listener is collected, onEnd
     * takes the recalculation path even when the position is outside the map.
     */
    public final WeakReference<BooleanChangeListener2> listenerRef;
    public final boolean flag;

    public RouteAddingTask(Activity activity, BooleanChangeListener2 listener, long routeId, boolean flag) {
        this.activity = activity;
        this.routeId = routeId;
        this.listenerRef = new WeakReference<>(listener);
        this.flag = flag;
    }

    /**
     * Resets the permission-intent timeout to 0, then triggers recalculation. handleRoutePoints
     * runs later as the RouteLauncher callback, so hasValidPoints means something only after that
     * callback fires.
     */
    private void updateRoute(ContextMenuStrategy2 strategy) {
        BaseActivityObject.setAskLocationPermissionIntentSentTimeout(0L);
        activity.sendBroadcast(new Intent(PrefKeys.IntentActions.routeCalculationRequestedAction));
        DialogLauncher.INSTANCE.showSearchResult(strategy);
        SectionAccept accept = SettingsHolder.factory.create().getParams();
        SetRouteParametersTask request = new SetRouteParametersTask(null, accept, null, false);
        EventBus2.getBus().post(request);
        RouteAddingTask self = this;
        RouteLauncher.runWithResult(points -> self.handleRoutePoints(points));
    }

    private void handleRoutePoints(RoutePoints points) {
        boolean hasValidPoints = points.areThereAnyValidRoutePoints();
        this.hasValidPoints = hasValidPoints;
        if (hasValidPoints) {
            Diagnostics.reportValid(this, routeId);
        } else {
            Diagnostics.reportInvalid(this, routeId);
        }
    }

    /**
     * A null use case from the app component is skipped, so nothing is signalled.
     */
    private static void notifyRouteReady() {
        RouteShownUseCase useCase = AppBase.getAppComponent().getRouteShownUseCase();
        if (useCase != null) {
            useCase.execute();
        }
    }

    /**
     * The items argument is ignored; the method stores segmentInfo as a side effect and returns
     * whether its data access is deferred.
     */
    private Boolean loadTask(Integer[] items) {
        segmentInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForRecentLocation(routeId);
        return segmentInfo.isDataAccessDeferred();
    }

    @Override
    public void onRouteUpdated(ContextMenuBehaviourAfterAddingRoadPoint target) {
        target.runAfterAddingRoadPoint(activity);
    }

    @Override
    public Function<Integer, Boolean> getDefferableTask() {
        RouteAddingTask self = this;
        return items -> self.loadTask(items);
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }

    @Override
    public void onEnd() {
        // routeDistances is set only by runInNativeThread, so that must have run before onEnd, or
        // the check below throws NullPointerException.
        super.onEnd();
        if (routeDistances.isGpsLocationIsOutsideMap()) {
            BooleanChangeListener2 listener = listenerRef.get();
            if (listener != null) {
                listener.onChanged(true);
                return;
            }
        }
        updateRoute(ContextMenuFactory.RECENT_LOCATIONS.createStrategy());
        notifyRouteReady();
    }

    @Override
    public void runInNativeThread() {
        routeDistances = GpsStateAwareApplication.getAutoMapa().getRouteDistancesBasingOnNavigationPoint();
    }

    @Override
    public void onRoadPointInfo(InfoAfterAddingRoadPoint info) {
        if (info.roadPointAddedWithSuccess()) {
            onRouteUpdated(info.behaviourAfterAddingRoadPoint());
        }
    }
}
