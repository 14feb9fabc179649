package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.BlockadeInfo;

/**
 * Hands the edited and removed blockades back to the engine.
 */
public class BlockadesChangedEvent extends AbstractNativeTask {
    public final BlockadeInfo[] blockades;

    public BlockadesChangedEvent(BlockadeInfo[] blockades) {
        this.blockades = blockades;
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().updateBlockades(this.blockades);
    }
}
