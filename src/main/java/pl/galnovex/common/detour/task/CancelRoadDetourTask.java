/*
 * Native-thread task that cancels the current road detour. It then recalculates the route if the
 * caller asked for that or if no route is currently calculated. A countdown from nextTtl limits
 * how long the task stays alive.
 */
package pl.galnovex.common.detour.task;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.TtlBound;
import unnamed.TtlCalculator;

/**
 * Its lifetime is bounded by a counter that nextTtl counts down.
 */
public class CancelRoadDetourTask
        extends DirtyNativeTask
        implements TtlBound
{
    private final boolean recalculate;
    /**
     * Set during field initialisation by calling calculateTtl on a partly built object, before a
     * constructor body assigns recalculate. If calculateTtl returns 500, ttl starts at 20. A zero
     * result would throw ArithmeticException.
     */
    private int ttl = (int) (10000L / calculateTtl());

    public CancelRoadDetourTask()
    {
        this.recalculate = false;
    }


    public CancelRoadDetourTask(boolean recalculate)
    {
        this.recalculate = recalculate;
    }

    @Override
    public int nextTtl()
    {
        // Post-decrement returns the current count before lowering it: 20, then 19, and so on.
        return this.ttl--;
    }

    @Override
    public int calculateTtl()
    {
        return TtlCalculator.calculate(this);
    }

    @Override
    public void runInNativeThread()
    {
        GpsStateAwareApplication.getAutoMapa().roadDetourCancel();

        if (recalculate || !AmRoute.isRouteCalculated())
        {
            AmRoute.roadCalculateOnly(false);
        }
    }
}
