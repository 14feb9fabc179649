/*
 * Sets the route type and confirms the temporary route point list on the native thread, then asks
 * the executor to pause tracking temporarily. It also carries a TTL that counts down by one per
 * nextTtl call.
 */
package pl.galnovex.common.map.task.route;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.TtlBound;
import unnamed.TtlCalculator;

public final class RouteCalculateAndShowMapTask extends DirtyNativeTask implements TtlBound {
    
    private RouteType routeType;
    /**
     * Set in a field initializer, before the constructor assigns routeType. A calculateTtl result
     * of 100 gives 100.
     */
    private int ttl = 10000 / this.calculateTtl();
    
    public RouteCalculateAndShowMapTask(RouteType routeType) {
        super();
        this.routeType = routeType;
    }
     
    @Override
    public void runInNativeThread() {
        AmRoute.setRouteType(routeType);
        AmRoute.confirmTempRoutePointsList();
        // Tracking is paused only after the route points are confirmed.
        NativeTaskExecutor.getInstance().disableTrackingTemporarily();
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
