/*
 * Passes an array of blockades to the engine on the native thread. The route is recalculated if
 * the engine reports an update or if any entry is flagged as changed.
 */
package pl.galnovex.common.map.task;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.BlockadeInfo;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.TtlBound;
import unnamed.TtlCalculator;

public class BlockadesUpdateTask extends DirtyNativeTask implements TtlBound {

    private int ttl = 10000 / calculateTtl();
    private BlockadeInfo[] blockades;

    public BlockadesUpdateTask(BlockadeInfo[] blockades) {
        this.blockades = blockades;
    }

    @Override
    public int nextTtl() {
        return ttl--;
    }

    @Override
    public int calculateTtl() {
        return TtlCalculator.calculate( this );
    }

    @Override
    public void runInNativeThread() {

        // Computed before updateBlockades is called; the loop stops at the first changed entry,
        // and an empty array leaves the value false.
        final boolean blockadesUpdated;
        {
            boolean update = false;
            for( final BlockadeInfo blockade : blockades  ) {
                if( blockade.isChanged() ) {
                    update = true;
                    break;
                }
            }
            blockadesUpdated = update;
        }
        // updateBlockades comes first in the condition, so it runs even when a changed entry was
        // already found.
        if( GpsStateAwareApplication.getAutoMapa().updateBlockades( blockades ) || blockadesUpdated ) {
            AmRoute.roadCalculateOnly(false);
        }


    }

}
