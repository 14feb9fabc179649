/*
 * Reads the engine's current blockade info on the native thread and keeps it, so it can be fetched
 * through getBlockadeInfo after the task has run.
 */
package pl.galnovex.common.map.task;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.BlockadeInfo;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

public class BlockRoadCheckTask extends DirtyNativeTask {
    private static final long serialVersionUID = 7621701670114455412L;
    private BlockadeInfo blockadeInfo;

    /**
     * Null until runInNativeThread has run.
     */
    public BlockadeInfo getBlockadeInfo() {
        return blockadeInfo;
    }

    @Override
    public void runInNativeThread() {
        blockadeInfo = GpsStateAwareApplication.getAutoMapa().getBlockadeInfo();
    }

}
