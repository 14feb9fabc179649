/*
 * Sets the engine's building height scale on the native thread through the given wrapper, then
 * asks for a forced, delayed render. Tasks of this type can be grouped with one another.
 */
package pl.galnovex.common.map.task;

import unnamed.MapData;
import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;
import unnamed.AutoMapaWrapper;

import unnamed.ClassTag;
import unnamed.AbstractNativeTask;

public class MapSetBuildingHeightTask extends DirtyNativeTask {

    static {
        ClassTag.of( MapSetBuildingHeightTask.class );
    }

    private final float scale;
    private final AutoMapaWrapper autoMapa;


    public MapSetBuildingHeightTask(AutoMapaWrapper autoMapa, float scale) {
        this.scale = scale;
        this.autoMapa = autoMapa;
    }

    @Override
    public void runInNativeThread() {
        autoMapa.setBuildingHeight( scale );
    }

    @Override
    public boolean tryToGroup(AbstractNativeTask task2, MapData map) {
        // Any other building height task can be grouped with this one, whatever its scale; the map
        // argument is not read.
        return task2 instanceof MapSetBuildingHeightTask;
    }

    @Override
    public long getSuggestedDelayInMillis() {
        // A fixed 500 ms, whatever the scale.
        return 500;
    }

    @Override
    public boolean isGroupable() {
        return true;
    }

    @Override
    public MapRenderingStrategy specifyRenderingStrategy() {
        // FORCE_RENDER_DELAYED builds a ready task and sets the suggested delay on it before
        // submitting.
        return MapRenderingStrategy.FORCE_RENDER_DELAYED;
    }
}
