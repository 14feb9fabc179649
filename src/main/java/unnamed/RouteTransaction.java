package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.RoadTypeDeny;
import pl.galnovex.common.jni.route.RoutePoints;
import pl.galnovex.common.route.routeselection.model.RouteDepartureWrapper;
import pl.galnovex.common.route.routeselection.model.RouteTypeWrapper;

/**
 * Runs one route edit on the native thread, reads the route back (points, road-type deny, and the
 * engine's route type when none was chosen) and hands the result to the attached screen on the
 * main thread. The screen is told when the work starts and ends; a screen attached later (after a
 * configuration change) receives the result instead.
 */
public class RouteTransaction {
    private RouteListCallbacks screen;
    private RouteTypeWrapper routeType;
    private final RouteDepartureWrapper departure;
    private RoadTypeDeny roadTypeDeny;
    private RoutePoints points;
    private boolean changed;
    private boolean force;
    private volatile boolean finished;

    public RouteTransaction(RouteListCallbacks screen, RouteTypeWrapper routeType, RouteDepartureWrapper departure, RoadTypeDeny roadTypeDeny) {
        this.screen = screen;
        this.routeType = routeType;
        this.departure = departure;
        this.roadTypeDeny = roadTypeDeny;
    }

    /**
     * Starts the edit.
     */
    public void setAction(final RouteEditAction action) {
        force = action.backup;
        screen.onLoadingStarted();
        EventBus2.getInstance().post(new AbstractNativeTask() {
            @Override
            public void runInNativeThread() {
                changed = action.apply();
                points = AmRoute.getRoutePoints();
                roadTypeDeny = GpsStateAwareApplication.getAutoMapa().getRoadTypeDeny();
                if (routeType == null) {
                    routeType = RouteTypeWrapper.fromRouteType(AmRoute.getRouteType(), RouteTypeWrapper.QUICK);
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                GpsStateAwareApplication.mainloopHandler.post(RouteTransaction.this::deliver);
            }
        });
    }

    private void deliver() {
        finished = true;
        if (screen != null) {
            // The screen gets the route type before its controls are enabled (they read it).
            screen.onRouteParametersChanged(points, routeType, departure, changed, roadTypeDeny, force);
            screen.onLoadingFinished();
        }
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * null detaches the screen; the result then waits for the next one.
     */
    public void attach(RouteListCallbacks screen) {
        this.screen = screen;
    }
}
