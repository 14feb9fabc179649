package unnamed;

import pl.galnovex.common.jni.BlockadeInfo;
import pl.galnovex.common.map.task.BlockadesUpdateTask;

/**
 * Hands the edited and removed blockades back to the engine, and recalculates the route, as
 * BlockadesUpdateTask (the one task that takes the list's rows) does.
 */
public class BlockadesChangedEvent extends BlockadesUpdateTask {

    public BlockadesChangedEvent(BlockadeInfo[] blockades) {
        super(blockades);
    }
}
