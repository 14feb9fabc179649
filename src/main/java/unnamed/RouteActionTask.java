/*
 * The base for tasks that apply one route-point action on the native thread through the EXCLUSIVE
 * executor. The constructor copies the place type, the non-empty flag and the position from a
 * RoutePointItem. runInNativeThread tests the action for start, via (VIA or VIA_ADD), stop and add
 * in that order and calls the matching abstract hook. It then always calls finishRouteEditing,
 * even when no branch matched.
 */
package unnamed;

import pl.galnovex.common.route.routeselection.model.PlaceType;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.route.RoutePoint;
import pl.galnovex.common.jni.route.RoutePoints;

public abstract class RouteActionTask extends AbstractNativeTask {

    public final String tag = LogUtils2.tagFor(RouteActionTask.class);
    public PlaceType action;
    public boolean stopping;
    public int pointIndex;

    public RouteActionTask(RoutePointItem routePointViewModel) {
        this.action = routePointViewModel.getPlaceType();
        this.stopping = routePointViewModel.isNotEmpty();
        this.pointIndex = routePointViewModel.getPosition();
    }

    /**
     * Leaves route edit mode, confirms the temporary route point list, and replaces the route sink
     * with NoOpRouteSink. It runs at the end of every action.
     */
    public void finishRouteEditing() {
        GpsStateAwareApplication.getAutoMapa().setRouteEditMode(false);
        AmRoute.confirmTempRoutePointsList();
        AppBase.getAppComponent().routeSinkHolder().setRouteSink(NoOpRouteSink.INSTANCE);
    }

    public boolean isStart() {
        return PlaceType.START.equals(action);
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }

    public boolean isAdd() {
        return PlaceType.ADD.equals(action);
    }

    @Override
    public void runInNativeThread() {
        if (isStart()) {
            onStart5();
            RoutePoints routePoints = AmRoute.getRoutePoints();
            if (routePoints != null) {
                RoutePoint start = routePoints.getStart();
                AppBase.getAppComponent().startPointListener().onChangeStartPoint(start);
            } else {
                // A missing point list is reported to Crashlytics instead of thrown, and the start
                // point listener is not notified. onStart5 has already run by then.
                FirebaseCrashlytics.getInstance().recordException(new Exception("routePoints is null"));
            }
        }
        if (isVia()) {
            onVia();
        }
        if (isStop()) {
            onStop();
        }
        // Before onAddPoint, existing points are reassigned. With one point, the first via or end
        // point becomes the start. With more than one, the end point becomes a via. With zero
        // points or a null list nothing changes, but onAddPoint still runs.
        if (isAdd()) {
            RoutePoints routePoints = AmRoute.getRoutePoints();
            if (routePoints != null) {
                if (routePoints.getCount() == 1) {
                    AmRoute.changeFirstViaOrEndRoadPointToStart();
                } else if (routePoints.getCount() > 1) {
                    AmRoute.changeEndRoadPointToVia();
                }
            }
            onAddPoint();
        }
        finishRouteEditing();
    }

    public boolean isVia() {
        return PlaceType.VIA.equals(action) || PlaceType.VIA_ADD.equals(action);
    }

    public abstract void onVia();

    public abstract void onStart5();

    public abstract void onAddPoint();

    public abstract void onStop();

    public boolean isStop() {
        return PlaceType.STOP.equals(action);
    }

}
