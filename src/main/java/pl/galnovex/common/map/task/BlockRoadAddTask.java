/*
 * Sets or removes a road blockade between two positions on the native thread, and triggers a route
 * recalculation only when setRoadBlock returns true.
 */
package pl.galnovex.common.map.task;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.TtlBound;
import unnamed.TtlCalculator;

public class BlockRoadAddTask extends DirtyNativeTask implements TtlBound {
    private final long start;
    private final long end;
    private final boolean removeBlockade;
    /**
     * Starts at 10000 divided by calculateTtl, e.g. 1000 if the calculator returns 10; it is
     * computed during field initialisation, before the constructor assigns start and end.
     */
    private int ttl = 10000 / calculateTtl();

    public BlockRoadAddTask(long start, long end, boolean removeBlockade) {
        this.start = start;
        this.end = end;
        this.removeBlockade = removeBlockade;
    }

    @Override
    public int nextTtl() {
        // Post-decrement: returns the current value, then lowers the stored one by one.
        return ttl--;
    }

    @Override
    public int calculateTtl() {
        return TtlCalculator.calculate( this );
    }

    @Override
    public void runInNativeThread() {

        if (GpsStateAwareApplication.getAutoMapa().setRoadBlock( this.start, this.end, this.removeBlockade )) {
            AmRoute.roadCalculateOnly(false);
        }


    }
}
