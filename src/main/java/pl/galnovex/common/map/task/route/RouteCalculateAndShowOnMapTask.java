/*
 * Calculates a route and switches the map into route mode through a chain of native tasks. The
 * first step pauses tracking if it is on, sets the route type, and chains a confirm step that has
 * a 500 ms delay. The calculate step is chained after the confirm step. The calculate step also
 * registers a PostProcessTask to run when the route-calculated broadcast arrives. PostProcessTask
 * then marks the route active, shows the whole route or ends tracking, and posts
 * RouteCalculatedTask only if a route exists.
 */
package pl.galnovex.common.map.task.route;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.jni.route.SectionAccept;
import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.RouteStateController;
import unnamed.EventBus2;
import unnamed.AbstractNativeTask;
import unnamed.RouteCalculatedTask;
import unnamed.TtlBound;
import unnamed.TtlCalculator;

public final class RouteCalculateAndShowOnMapTask extends DirtyNativeTask implements TtlBound {

    private RouteType routeType;
    /**
     * Set in a field initializer, before the constructor runs. A calculateTtl result of 100 gives
     * 100.
     */
    private int ttl = 10000 / this.calculateTtl();
    private SectionAccept sectionAccept;
    private long tripTime;
    private boolean wholeRoute;
    private boolean isGpsDeviceTurnedOn;

    public RouteCalculateAndShowOnMapTask(RouteType routeType, SectionAccept sectionAccept, Long routeCalculationStartTime, boolean wholeRoute) {
        super();
        this.routeType = routeType;
        this.sectionAccept = sectionAccept;
        // Unboxing a null routeCalculationStartTime would throw NullPointerException here.
        this.tripTime = routeCalculationStartTime.longValue();
        this.wholeRoute = wholeRoute;
        // The GPS state is captured at construction, not at run time.
        this.isGpsDeviceTurnedOn = GpsStateAwareApplication.isGpsDeviceTurnedOn();
    }

    /**
     * The static accessors let the anonymous chained task read this task's fields through the
     * outer instance.
     */
    public static long getTripTime(RouteCalculateAndShowOnMapTask task) {
        return task.tripTime;
    }

    public static SectionAccept getSectionAccept(RouteCalculateAndShowOnMapTask task) {
        return task.sectionAccept;
    }

    public static boolean isWholeRoute(RouteCalculateAndShowOnMapTask task) {
        return task.wholeRoute;
    }

    @Override
    public void runInNativeThread() {
        boolean trackingWasActive = false;
        // The tracking state is remembered so that PostProcessTask can decide whether to bring
        // tracking back after showing the route.
        if (GpsStateAwareApplication.getAutoMapa().isTrackingEnabled()) {
            trackingWasActive = true;
            GpsStateAwareApplication.getAutoMapa().onTrackingTemporaryDisabled(isGpsDeviceTurnedOn);
        }
        AppBase.allowToShowRouteCalculationErrorDialog();
        AmRoute.setRouteType(routeType);
        // The confirm step runs as a chained task rather than inline, which lets it have its own
        // delay.
        AbstractNativeTask confirmTask = chainExecute(new AbstractNativeTask() {
            @Override
            public void runInNativeThread() {
                AmRoute.confirmTempRoutePointsList();
            }
        });
        // 500 ms pause before the temporary route points are confirmed.
        confirmTask.setDelayBeforeExecutionInMillis(500L);
        // Copied to a final local so the anonymous task below can capture it.
        final boolean bringBackTrackingAfterRoadShow = trackingWasActive;
        confirmTask.chainExecute(new DirtyNativeTask() {
            @Override
            public void runInNativeThread() {
                AmRoute.calculateRoute(getTripTime(RouteCalculateAndShowOnMapTask.this), getSectionAccept(RouteCalculateAndShowOnMapTask.this), false);
                // PostProcessTask is only scheduled here. It runs later, when the route-calculated
                // broadcast receiver picks it up.
                AppBase.scheduleTaskInOnRouteCalculatedBroadcastReceiver(new PostProcessTask(isWholeRoute(RouteCalculateAndShowOnMapTask.this), bringBackTrackingAfterRoadShow));
            }
        });
    }


    @Override
    public MapRenderingStrategy specifyRenderingStrategy() {
        // Asks for an immediate simplified render while this task runs.
        return MapRenderingStrategy.FORCE_RENDER_SIMPLIFIED_IMMEDIATELY;
    }

    @Override
    public int nextTtl() {
        return ttl--;
    }

    @Override
    public int calculateTtl() {
        return TtlCalculator.calculate(this);
    }

    /**
     * Route mode is switched on even if calculation failed. RouteCalculatedTask is posted only on
     * success.
     */
    public static class PostProcessTask extends DirtyNativeTask {
        public boolean wholeRoute;
        public boolean bringBackTrackingAfterRoadShow;

        public PostProcessTask(boolean wholeRoute, boolean bringBackTrackingAfterRoadShowParam) {
            this.wholeRoute = wholeRoute;
            this.bringBackTrackingAfterRoadShow = bringBackTrackingAfterRoadShowParam;
        }

        @Override
        public void runInNativeThread() {
            // Read before any state changes, because only the post to the event bus depends on it.
            boolean routeCalculated = AmRoute.isRouteCalculated();

            RouteStateController.setRouteActive(true);
            // wholeRoute true shows the whole route and passes along the tracking flag. wholeRoute
            // false just ends tracking.
            if (this.wholeRoute) {
                GpsStateAwareApplication.getAutoMapa().showWholeRoute(bringBackTrackingAfterRoadShow);
            } else {
                GpsStateAwareApplication.getAutoMapa().onTrackingDisabled();
            }
            if (routeCalculated) {
                EventBus2.getInstance().post(new RouteCalculatedTask());
            }
        }
    }
}
