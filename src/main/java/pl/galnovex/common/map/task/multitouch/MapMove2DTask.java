/*
 * Groupable 2D pan task that moves the map by the negated offsets, first interrupting rendering
 * when force rendering is on.
 */
package pl.galnovex.common.map.task.multitouch;

import pl.galnovex.common.GpsStateAwareApplication;
import unnamed.MapData;
import pl.galnovex.common.map.task.generic.AbstractMapMoveTask;

import unnamed.MapContainer;
import unnamed.AbstractNativeTask;

public class MapMove2DTask extends AbstractMapMoveTask {
    /**
     * Offsets as given at construction; grouping changes moveX and moveY but not these.
     */
    private final float guiMoveX;
    private final float guiMoveY;

    public MapMove2DTask(float guiMoveX, float guiMoveY) {
        super(guiMoveX, guiMoveY);
        this.guiMoveX = guiMoveX;
        this.guiMoveY = guiMoveY;
    }

    @Override
    public boolean isGroupable() {
        return true;
    }

    @Override
    public void runInNativeThread() {
        if(MapContainer.getInstance().isForceRenderEnabled()) {
            GpsStateAwareApplication.getAutoMapa().interruptRenderingIfPossible();
        }
        GpsStateAwareApplication.getAutoMapa().moveMap2D(-moveX, -moveY);
    }

    @Override
    public boolean tryToGroup(AbstractNativeTask task, MapData map) {

        if (task instanceof MapMove2DTask) {
            AbstractMapMoveTask other = (MapMove2DTask) task;
            moveX += other.getMoveX();
            moveY += other.getMoveY();

            map.setGuiOffset(guiMoveX, guiMoveY);
            return true;
        }
        return false;
    }
}
