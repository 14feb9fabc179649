package unnamed;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

/**
 * Removes the via point the driver has passed from the route, then the map is drawn again.
 */
public class RemoveViaPointTask extends DirtyNativeTask {

    private final int viaIndex;

    public RemoveViaPointTask(int viaIndex) {
        this.viaIndex = viaIndex;
    }

    @Override
    public void runInNativeThread() {
        AmRoute.removeVisitedVia(viaIndex);
    }
}
