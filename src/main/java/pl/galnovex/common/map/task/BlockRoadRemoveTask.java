/*
 * Removes the road blockade on the native thread and recalculates the route once the engine
 * reports that no blockade is left.
 */
package pl.galnovex.common.map.task;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.TtlBound;
import unnamed.TtlCalculator;

public class BlockRoadRemoveTask extends DirtyNativeTask implements TtlBound {
    /**
     * Same countdown as the other TTL-bound tasks: 10000 / calculateTtl(), lowered by one on each
     * nextTtl call.
     */
    private int ttl = 10000 / calculateTtl();

    @Override
    public int nextTtl() {
        return ttl--;
    }

    @Override
    public int calculateTtl() {
        return TtlCalculator.calculate(this);
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().removeRoadBlock();
        // Recalculation is skipped if a blockade is still reported after the removal.
        if ( !GpsStateAwareApplication.getAutoMapa().getBlockadeInfo().isBlockade()) {
            AmRoute.roadCalculateOnly(false);

        }
    }

}
