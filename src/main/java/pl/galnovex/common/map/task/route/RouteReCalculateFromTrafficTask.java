/*
 * Starts a traffic-based route recalculation on the native thread with the mode given at
 * construction, and supplies a TTL counter that decreases by one per call.
 */
package pl.galnovex.common.map.task.route;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.TtlBound;
import unnamed.TtlCalculator;

public class RouteReCalculateFromTrafficTask extends DirtyNativeTask implements TtlBound
{

    private int mode;

    public RouteReCalculateFromTrafficTask(int mode)
    {
        this.mode = mode;
    }

    @Override
    public void runInNativeThread()
    {
        AmRoute.roadCalculateFromTraffic(mode);
    }

    /**
     * Runs before the constructor body, so TtlCalculator sees mode still 0; a zero result throws
     * ArithmeticException.
     */
    private int ttl = 10000 / calculateTtl();

    @Override
    public int nextTtl()
    {
        return ttl--;
    }

    @Override
    public int calculateTtl()
    {
        return TtlCalculator.calculate(this);
    }

}
