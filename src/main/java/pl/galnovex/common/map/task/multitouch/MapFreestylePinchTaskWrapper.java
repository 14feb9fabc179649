/*
 * Gesture state for combined pan, rotate and zoom. A shared wrapper instance collects the move,
 * its start point, the rotation and the zoom point from touch handling, and buildTask copies them
 * into a new MapFreestylePinchTask that applies all three on the native thread. The wrapper also
 * keeps the map angle between tasks and whether rotation has started; the task reads and updates
 * both to decide when to rotate.
 */
package pl.galnovex.common.map.task.multitouch;

import android.graphics.Point;
import android.graphics.PointF;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.zoom.SliderState;
import unnamed.MapData;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.ClassTag;
import unnamed.EventDispatcher;
import unnamed.MapEvent;
import unnamed.MapContainer;
import unnamed.AbstractNativeTask;

public class MapFreestylePinchTaskWrapper {
    /**
     * Lazily created by getInstance; the first creation posts MAP_CHANGED.
     */
    public static MapFreestylePinchTaskWrapper instance;

    public float startAngle;
    public float angleChange;
    public PointF moveVector;
    public boolean allowMove3d;
    public PointF moveStart;
    public MapFreestylePinchTask.PinchCallback moveCallback;
    /**
     * Angle in degrees that the pinch task adds rotation to; both MapSetAngleTask and the pinch
     * task overwrite it.
     */
    public float currentAngle = 0;
    public PointF zoomPoint;

    /**
     * Set true by the pinch task once a rotation has been applied; while it is true, rotation is
     * applied without the 20 degree band around north.
     */
    public boolean rotationActive = false;

    public MapFreestylePinchTaskWrapper() {
        moveVector = new PointF();
        moveStart = new PointF();
        EventDispatcher.getInstance().post(MapEvent.MAP_CHANGED);
    }

    public static void setAngle(float angle){
        MapFreestylePinchTaskWrapper.getInstance().setCurrentAngle(angle);
    }

    public static MapFreestylePinchTaskWrapper getInstance() {
        if (instance == null) {
            synchronized (MapFreestylePinchTaskWrapper.class) {
                if (instance == null) {
                    instance = new MapFreestylePinchTaskWrapper();
                }
            }
        }
        return instance;
    }

    public float getCurrentAngle() {
        return currentAngle;
    }

    public void setRotationActive(boolean rotationActive) {
        this.rotationActive = rotationActive;
    }

    public MapFreestylePinchTaskWrapper setZoomPoint(PointF zoomPoint) {
        this.zoomPoint = zoomPoint;
        return this;
    }

    public void setCurrentAngle(float currentAngle) {
        this.currentAngle = currentAngle;
    }

    /**
     * moveVector and moveStart are copied by value into the task's own points, while zoomPoint and
     * the callback are shared by reference.
     */
    public MapFreestylePinchTask buildTask() {
        MapFreestylePinchTask task = new MapFreestylePinchTask(zoomPoint);
        task.setScale(startAngle);
        task.setAngleChange(angleChange);
        task.setMove(moveVector.x, moveVector.y, allowMove3d);
        task.setMoveStart(moveStart.x, moveStart.y);
        task.setMoveCallback(moveCallback);
        return task;
    }

    public MapFreestylePinchTaskWrapper setMove(float offsetX, float offsetY, boolean allowMove3d) {
        moveVector.set(offsetX,offsetY);
        this.allowMove3d = allowMove3d;
        return this;
    }

    public MapFreestylePinchTaskWrapper setMoveStart(float x, float y) {
        moveStart.set(x,y);
        return this;
    }

    public MapFreestylePinchTaskWrapper setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        return this;
    }

    public MapFreestylePinchTaskWrapper setAngleChange(float angleChange) {
        this.angleChange = angleChange;
        return this;
    }

    public boolean isRotationActive() {
        return rotationActive;
    }

    public static class MapFreestylePinchTask extends DirtyNativeTask {
        private static final String LOG_TAG = ClassTag.of(MapFreestylePinchTask.class);

        /**
         * Screen point to rotate and zoom around; null is treated as (0,0) by getRoundedZoomPoint.
         */
        public PointF zoomPoint;

        /**
         * Zoom delta: a positive value multiplies the native scale by (1 + scale), a negative
         * value divides it by (1 - scale), and zero leaves it unchanged.
         */
        public float scale;
        public float angleChange;
        public PointF moveVector;
        public boolean allowMove3d;
        public PointF moveStart;
        private PointF move3dOut;
        private PinchCallback moveCalculatedCallback;

        public MapFreestylePinchTask() {
            this(null);
        }

        public MapFreestylePinchTask(PointF zoomPoint) {
            moveVector = new PointF();
            allowMove3d = false;
            moveStart = new PointF();
            move3dOut = new PointF();

            this.zoomPoint = zoomPoint;
        }

        public MapFreestylePinchTask setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public final Point getRoundedZoomPoint() {
            if (zoomPoint != null) {
                return new Point(Math.round(zoomPoint.x), Math.round(zoomPoint.y));
            } else {
                return new Point();
            }
        }

        @Override
        public boolean isGroupable() {
            return true;
        }

        public MapFreestylePinchTask setMove(float offsetX, float offsetY, boolean allowMove3d) {
            moveVector.set(offsetX, offsetY);
            this.allowMove3d = allowMove3d;
            return this;
        }

        @Override
        public void runInNativeThread() {
            boolean mapChanged = false;

            if (MapContainer.getInstance().isForceRenderEnabled()) {
                GpsStateAwareApplication.getAutoMapa().interruptRenderingIfPossible();
            }

            Point roundedZoomPoint = getRoundedZoomPoint();

            // Rotation around the zoom point
            int angleDivider = Float.compare(Math.abs(angleChange), 0);
            if (angleDivider > 0) {
                boolean rotationActive = Automapa.isMapRotationActive();
                float currentAngle = Automapa.getAngle();
                // Converts radians to degrees and adds the stored angle; for example, 0.1 rad is
                // about 5.73, so a stored 10 becomes 15.73.
                float angle = (180f * angleChange) / ((float) Math.PI) + MapFreestylePinchTaskWrapper.getInstance().getCurrentAngle();
                // Negative deltas are shifted by 360 before the modulo so small negative results
                // wrap: a stored 2 with -0.1 rad gives -3.73, which becomes 356.27.
                angle = (angleChange < 0 ? 360 + angle : angle) % 360;
                // Rotates only when the engine allows rotation and either rotation has already
                // started, or the stored or new angle lies between 20 and 340 degrees; near north,
                // a gesture is held back until it leaves that band.
                if (rotationActive && (MapFreestylePinchTaskWrapper.getInstance().isRotationActive() ||
                        (Float.compare(MapFreestylePinchTaskWrapper.getInstance().getCurrentAngle(), 340) <= 0 && Float.compare(MapFreestylePinchTaskWrapper.getInstance().getCurrentAngle(), 20) >= 0) ||
                        (Float.compare(angle, 340) <= 0 && Float.compare(angle, 20) >= 0))) {
                    MapFreestylePinchTaskWrapper.getInstance().setRotationActive(true);
                    float newAngle = GpsStateAwareApplication.getAutoMapa().rotate(angleChange, roundedZoomPoint.x, roundedZoomPoint.y);
                    // Compares the engine angle from before the rotation with the computed target,
                    // not with the value rotate returned.
                    mapChanged = Float.compare(currentAngle, angle) != 0;
                    MapFreestylePinchTaskWrapper.getInstance().setCurrentAngle(newAngle);
                    MapContainer.getInstance().setRotation(newAngle);
                } else if (!rotationActive) {
                    // With rotation off in the engine, the stored and displayed angles are forced
                    // to 0.
                    MapFreestylePinchTaskWrapper.getInstance().setCurrentAngle(0);
                    MapContainer.getInstance().setRotation(0);
                } else {
                    // Inside the band the map is not rotated, but the angle is stored so later
                    // deltas accumulate: a stored 0 plus 0.1 rad keeps 5.73 until the sum passes
                    // 20.
                    MapFreestylePinchTaskWrapper.getInstance().setCurrentAngle(angle);
                }
            }

            float moveX, moveY;
            // don't make a move if there were no new coordinates set
            if (moveVector.length() > 0) {
                // A 3D move uses moveStart as the drag origin and reports the engine's computed
                // offset with its sign reversed; a 2D move reports the requested vector unchanged.
                if (GpsStateAwareApplication.getAutoMapa().is3dPerspectiveEnabled() && allowMove3d) {
                    GpsStateAwareApplication.getAutoMapa().moveMap3D(-moveVector.x,-moveVector.y, moveStart.x, moveStart.y, move3dOut);
                    moveX = -move3dOut.x;
                    moveY = -move3dOut.y;
                } else {
                    GpsStateAwareApplication.getAutoMapa().moveMap2D(-moveVector.x, -moveVector.y);
                    moveX = moveVector.x;
                    moveY = moveVector.y;
                }

                mapChanged = true;

                if (moveCalculatedCallback != null) {
                    // Callback exceptions are swallowed so they cannot stop the zoom step that
                    // follows.
                    try {
                        moveCalculatedCallback.onMove(moveX, moveY);
                    } catch (Exception e) {
                    }
                }
            }

            if (scale != 0) {

                SliderState sliderState = GpsStateAwareApplication.getAutoMapa().getSliderStateForCurrentScaleOrEmpty();
                float currentScale = sliderState.getNativeScale();
                float targetScale;
                if (scale > 0) {
                    // With a current scale of 1000, scale 0.5 gives 1500 and scale -0.5 gives 1000
                    // / 1.5, about 666.7, so opposite deltas of equal size undo each other.
                    targetScale = (1.0f + scale) * currentScale;
                } else {
                    targetScale = currentScale / (1.0f - scale);
                }
                // Clamped between getNativeScaleMax and getNativeScaleMin, with the max bound
                // applied first; this keeps the value in range when the max value is numerically
                // not above the min.
                float newNativeScale =  Math.min(Math.max(targetScale, sliderState.getNativeScaleMax()), sliderState.getNativeScaleMin());



                // Zoom is sent only when the clamped scale differs, so a pinch at a limit changes
                // nothing.
                if (newNativeScale != currentScale) {
                    Automapa.setZoom(newNativeScale, roundedZoomPoint.x, roundedZoomPoint.y);
                    mapChanged = true;
                }
            }
            // onNoChange fires only when no rotation, move or zoom step marked the map as changed.
            if(!mapChanged && moveCalculatedCallback != null) {
                try {
                    moveCalculatedCallback.onNoChange();
                } catch (Exception e) { }
            }
        }

        public interface PinchCallback {
            void onMove(float moveX, float moveY);

            void onNoChange();
        }

        public MapFreestylePinchTask setMoveCallback(PinchCallback callback) {
            moveCalculatedCallback = callback;
            return this;
        }

        @Override
        public boolean tryToGroup(AbstractNativeTask task, MapData map) {
            if (task instanceof MapFreestylePinchTask) {
                MapFreestylePinchTask other = (MapFreestylePinchTask) task;
                moveVector.offset(other.moveVector.x, other.moveVector.y);
                angleChange += other.angleChange;
                scale += other.scale;

                return true;
            }
            return false;
        }

        public MapFreestylePinchTask setMoveStart(float x, float y) {
            moveStart.set(x, y);
            return this;
        }

        public MapFreestylePinchTask setAngleChange(float angleChange) {
            this.angleChange = angleChange;
            return this;
        }
    }
}
