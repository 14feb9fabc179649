/*
 * Calculates the route on the native thread. If a permanent answer about recalculating the route
 * on start is set, it is written to settings first. The task also carries a TTL that counts down
 * on each nextTtl call.
 */
package pl.galnovex.common.map.task.route;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.TtlBound;
import unnamed.TtlCalculator;

public class RouteCalculateTask extends DirtyNativeTask implements TtlBound {
    
    private int ttl = 10000 / this.calculateTtl();
    /**
     * -1 means no answer, so the settings call is skipped. Any other value is written to settings
     * before the calculation.
     */
    private int recalcRouteOnStartPermanentAnswer = -1;
    
    public RouteCalculateTask() {
        super();
    }
    
    @Override
    public void runInNativeThread() {
        if (-1 != recalcRouteOnStartPermanentAnswer) {
            AmSettings.recalcRouteOnStartPermanentAnswer(recalcRouteOnStartPermanentAnswer);
        }
        AmRoute.roadCalculateOnly(false);
    }
    
    @Override
    public int nextTtl() {
        return ttl--;
    }
    
    @Override
    public int calculateTtl() {
        return TtlCalculator.calculate(this);
    }
    
}
