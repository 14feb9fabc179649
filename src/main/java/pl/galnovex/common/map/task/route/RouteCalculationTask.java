/*
 * Prepares and starts a route calculation on the native thread as a chain of tasks. Running it
 * first marks the route inactive, then chains a task that confirms the temporary route point list
 * after a 500 ms delay. Onto that confirm task a second task is chained, which applies the stored
 * section accept, trip time and route type, records the route in history and starts either a
 * traffic recalculation or a direct calculation. The static accessors let the anonymous chained
 * task read the enclosing task's fields, and TtlBound supplies a counter that decreases by one per
 * call.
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
import unnamed.AbstractNativeTask;
import unnamed.TtlBound;
import unnamed.TtlCalculator;

public final class RouteCalculationTask extends DirtyNativeTask implements TtlBound
{

    /**
     * Type definition
     */
    private RouteType routeType = null;
    /**
     * Time definition
     */
    private long tripTime = -1;
    /**
     * Map section accept definition
     */
    private SectionAccept sectionAccept = null;
    /**
     * should recalculate route from the gps position ?
     */
    private boolean recalculateFromGPS;

    public RouteCalculationTask(RouteType routeType, SectionAccept sectionAccept, Long tripTime)
    {
        // Defaults recalculateFromGPS to false, so running takes the direct-calculation branch.
        this(routeType, sectionAccept, tripTime, false);
    }

    public RouteCalculationTask(RouteType routeType, SectionAccept sectionAccept, Long tripTime, boolean recalculateToThis)
    {
        // tripTime is unboxed into a long, so a null Long throws a NullPointerException here.
        super();
        this.routeType = routeType;
        this.sectionAccept = sectionAccept;
        this.tripTime = tripTime;
        // When true, running picks the traffic branch instead of the direct calculation.
        this.recalculateFromGPS = recalculateToThis;
    }

    public RouteCalculationTask(RouteType routeType, boolean recalculateToThis)
    {
        super();
        // Only the route type is stored; sectionAccept stays null, tripTime -1 and
        // recalculateFromGPS false, so running skips setRouteParameters and ends in
        // roadCalculateOnly(false).
        this.routeType = routeType;
    }

    public static boolean isRecalculateFromGps(RouteCalculationTask routeCalculationTask)
    {
        return routeCalculationTask.recalculateFromGPS;
    }

    public static SectionAccept getSectionAccept(RouteCalculationTask routeCalculationTask)
    {
        return routeCalculationTask.sectionAccept;
    }

    public static long getTripTime(RouteCalculationTask routeCalculationTask)
    {
        return routeCalculationTask.tripTime;
    }

    public static RouteType getRouteType(RouteCalculationTask routeCalculationTask)
    {
        return routeCalculationTask.routeType;
    }

    @Override
    public void runInNativeThread()
    {
        // The route is marked inactive before any chained step is queued; ShowRouteTask sets it
        // active again.
        RouteStateController.setRouteActive(false);
        AbstractNativeTask confirmTempRoutePointsListTask = this.chainExecute(new AbstractNativeTask()
        {
            @Override
            public void runInNativeThread()
            {
                AmRoute.confirmTempRoutePointsList();

            }
        });
        // The delay is set on the returned confirm task, not on this task, so only the confirm
        // step waits 500 ms.
        confirmTempRoutePointsListTask.setDelayBeforeExecutionInMillis(500);

        // Chained onto the confirm task rather than onto this task, so its ordering is relative to
        // the confirm step.
        confirmTempRoutePointsListTask.chainExecute(new DirtyNativeTask()
        {

            @Override
            public void runInNativeThread()
            {
                // Parameters are sent only when a section accept exists, and the trip time is sent
                // only together with it.
                if (RouteCalculationTask.getSectionAccept(RouteCalculationTask.this) != null)
                    AmRoute.setRouteParameters(RouteCalculationTask.getSectionAccept(RouteCalculationTask.this), RouteCalculationTask.getTripTime
                            (RouteCalculationTask.this));
                // A null route type skips setRouteType, so no type is sent.
                if (RouteCalculationTask.getRouteType(RouteCalculationTask.this) != null)
                    AmRoute.setRouteType(RouteCalculationTask.getRouteType(RouteCalculationTask.this));
                // History is updated on both branches, before any calculation is started.
                AmRoute.addRouteToHistory();
                if (RouteCalculationTask.isRecalculateFromGps(RouteCalculationTask.this))
                {
                    // In GPS mode a traffic recalculation with mode 0 runs only when traffic is
                    // enabled; otherwise nothing is calculated here.
                    if (GpsStateAwareApplication.getAutoMapa().isTrafficEnabled())
                        AmRoute.roadCalculateFromTraffic(0);
                }
                else
                {

                    // Calculation error dialogs are allowed only on this direct branch, not on the
                    // GPS branch.
                    AppBase.allowToShowRouteCalculationErrorDialog();

                    // Without a section accept a plain road calculation runs; with one,
                    // calculateRoute receives the trip time and section accept.
                    if (RouteCalculationTask.getSectionAccept(RouteCalculationTask.this) == null)
                        AmRoute.roadCalculateOnly(false);
                    else
                        AmRoute.calculateRoute(RouteCalculationTask.getTripTime(RouteCalculationTask.this), RouteCalculationTask
                                .getSectionAccept(RouteCalculationTask.this), false);
                }

            }
        });
    }

    /**
     * Field initializers run before the constructor body, so TtlCalculator sees routeType,
     * tripTime and sectionAccept at their initial values, not the arguments. A result of 0 throws
     * ArithmeticException; a result of 4 starts ttl at 2500.
     */
    private int ttl = 10000 / calculateTtl();

    @Override
    public int nextTtl()
    {
        // Post-decrement returns the current value and then lowers it, giving 2500, 2499, 2498 for
        // a start of 2500.
        return ttl--;
    }

    @Override
    public int calculateTtl()
    {
        return TtlCalculator.calculate(this);
    }

    @Override
    public MapRenderingStrategy specifyRenderingStrategy()
    {
        return MapRenderingStrategy.FORCE_RENDER_SIMPLIFIED_IMMEDIATELY;
    }

}
