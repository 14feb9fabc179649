/*
 * Fetches the blockade list from the native map engine when run on the native thread and keeps it,
 * empty until then, for getBlockades.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.BlockadeInfo;

public class BlockadeUpdateTask extends AbstractNativeTask {
    public BlockadeInfo[] blockades = new BlockadeInfo[0];

    public BlockadeInfo[] getBlockades() {
        return this.blockades;
    }

    @Override
    public void runInNativeThread() {
        this.blockades = GpsStateAwareApplication.getAutoMapa().getAllBlockades();
    }
}
