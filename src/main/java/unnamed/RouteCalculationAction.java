/*
 * Runs a route calculation as a chain of tasks on the native thread. Creating the action records
 * whether the GPS device is on. When it runs, it pauses tracking if tracking is active, allows the
 * error dialog, sets the route type, and chains a task that confirms the temporary route points
 * after a 500 ms delay. That task in turn chains the calculation itself, which schedules
 * RouteResultTask in the route-calculated broadcast receiver. RouteResultTask then marks the route
 * active and tells the wrapper about a new route or a reroute.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.jni.route.SectionAccept;

public final class RouteCalculationAction extends ActionTask {
    /**
     * Taken from the app component when the action is built, and passed to RouteResultTask so both
     * use the same reference.
     */
    public final AutoMapaWrapper appComponent = AppBase.getAppComponent().autoMapaWrapper();
    public final RouteType routeType;
    public final SectionAccept section;
    public final boolean gpsEnabled;
    public final long routeId;
    public final boolean reroute;

    public RouteCalculationAction(RouteType routeType, SectionAccept section, Long routeId, boolean reroute) {
        this.routeType = routeType;
        this.section = section;
        // Unboxing the Long means a null routeId throws NullPointerException here.
        this.routeId = routeId;
        this.reroute = reroute;
        // Read when the action is built, not when it runs, so it holds the GPS state from the
        // moment the route was requested.
        this.gpsEnabled = GpsStateAwareApplication.isGpsDeviceTurnedOn();
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy strategy, RenderingListener target, DelayProvider callback) {
        applyStrategy(strategy, target, callback);
    }

    @Override
    public MapRenderingStrategy specifyRenderingStrategy() {
        return MapRenderingStrategy.FORCE_RENDER_SIMPLIFIED_IMMEDIATELY;
    }

    @Override
    public void runInNativeThread() {
        if (appComponent.isTrackingEnabled()) {
            appComponent.onTrackingTemporaryDisabled(gpsEnabled);
        }

        AppBase.allowToShowRouteCalculationErrorDialog();
        AmRoute.setRouteType(routeType);

        // chainExecute returns the new task, so the delay and the next link attach to
        // confirmation, and the calculation runs only after it.
        AbstractNativeTask confirmTask = chainExecute(new AbstractNativeTask() {
            @Override
            public void runInNativeThread() {
                AmRoute.confirmTempRoutePointsList();
            }
        });
        confirmTask.setDelayBeforeExecutionInMillis(500L);

        confirmTask.chainExecute(new ActionTask() {
                    @Override
                    public void _applyStrategy(MapRenderingStrategy strategy, RenderingListener target, DelayProvider callback) {
                        applyStrategy(strategy, target, callback);
                    }

                    @Override
                    public void runInNativeThread() {
                        // The result is not read here; it arrives through the broadcast receiver,
                        // which runs the scheduled RouteResultTask.
                        AmRoute.calculateRoute(routeId, section, false);
                        AppBase.scheduleTaskInOnRouteCalculatedBroadcastReceiver(
                                new RouteResultTask(reroute, appComponent));
                    }
                });
    }

    public static class RouteResultTask extends ActionTask {
        public final AutoMapaWrapper appComponent;
        public boolean reroute;

        public RouteResultTask(boolean reroute, AutoMapaWrapper appComponent) {
            this.reroute = reroute;
            this.appComponent = appComponent;
        }

        @Override
        public void _applyStrategy(MapRenderingStrategy strategy, RenderingListener target, DelayProvider callback) {
            applyStrategy(strategy, target, callback);
        }

        @Override
        public void runInNativeThread() {
            // The route is marked active and the wrapper is notified whatever the outcome; only
            // the RouteSectionAction reset below depends on success.
            final boolean routeCalculated = AmRoute.isRouteCalculated();

            RouteStateController.setRouteActive(true);

            if (reroute) {
                appComponent.onReroute();
            } else {
                appComponent.onNewRoute(false);
            }

            if (routeCalculated) {
                // Clears what ServiceLocator holds for RouteSectionAction after a successful
                // calculation.
                ServiceLocator.getInstance().resetForClass(RouteSectionAction.class);
            }
        }
    }
}
