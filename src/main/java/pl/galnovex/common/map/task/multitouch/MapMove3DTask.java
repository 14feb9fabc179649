/*
 * 3D pan task that passes the negated offsets and the drag start point to the engine's 3D move
 * and, if a callback is set, reports the engine's computed offset back with the sign flipped.
 */
package pl.galnovex.common.map.task.multitouch;

import android.graphics.PointF;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.task.generic.AbstractMapMoveTask;

import unnamed.ClassTag;
import unnamed.MapContainer;

public class MapMove3DTask extends AbstractMapMoveTask {
    public static final String LOG_TAG = ClassTag.of(MapMove3DTask.class);

    private final float startX;
    private final float startY;
    /**
     * Output buffer for the engine's 3D move; it exists only while a callback is set and is null
     * otherwise.
     */
    private PointF move3D = null;
    private Move3DCallback moveCalculatedCallback;

    /**
     * Moves map in 3D mode.
     *
     * @param moveX distance moved in X direction
     * @param moveY distance moved in Y direction
     * @param startX start X coordinate
     * @param startY start Y coordinate
     */
    public MapMove3DTask(float moveX, float moveY, float startX, float startY) {
        super(moveX, moveY);
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public void runInNativeThread() {
        if (MapContainer.getInstance().isForceRenderEnabled()) {
            GpsStateAwareApplication.getAutoMapa().interruptRenderingIfPossible();
        }
        GpsStateAwareApplication.getAutoMapa().moveMap3D(-moveX, -moveY, startX, startY, move3D);
        // Because of this callback check, move3D is dereferenced only after setMoveCallback has
        // created it.
        if (moveCalculatedCallback != null) {
            // reverse computed values (sign)
            try {
                moveCalculatedCallback.onMove(-move3D.x, -move3D.y);
            } catch (Exception e) {
            }
        }
    }

    public interface Move3DCallback {
        void onMove(float moveX, float moveY);
    }

    /**
     * Call before the task runs; passing null drops both the callback and the buffer, so the
     * engine receives a null output point.
     */
    public MapMove3DTask setMoveCallback(Move3DCallback callback) {
        moveCalculatedCallback = callback;
        if (moveCalculatedCallback == null) {
            move3D = null;
        } else {
            move3D = new PointF();
        }
        return this;
    }
}
