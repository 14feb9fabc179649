/*
 * Keeps map gesture state in a lazily created singleton and turns it into MapGestureTask objects
 * that rotate, pan and zoom the native map. Callers fill deltas, pivot and listener through the
 * chained setters, and buildTask copies them into a task. On the native thread the task rotates
 * only when rotation is enabled for the current scale and the angle has left a band of 20 degrees
 * around north. It pans only while tracking is off and keeps zoom within the scale limits. Queued
 * tasks can be merged, and the listener is told about pans and about runs that changed nothing.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;

import android.graphics.Point;
import android.graphics.PointF;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.zoom.SliderState;

public class MapRotationState {
    public static MapRotationState instance;

    public boolean rotationActive = false;
    public float mapRotation = 0.0f;
    public PointF translation = new PointF();
    public PointF pivotOffset = new PointF();
    public float rotationDelta;
    public float zoomDelta;
    public boolean useOffsetPivot;
    public PointF pivot;
    public MapGestureTask.MapGestureListener listener;

    public MapRotationState() {
        // Each speed-change value is written into the singleton's mapRotation through getInstance,
        // not into whichever object ran this constructor.
        EventBus2.onSpeedChange(f -> getInstance().setMapRotation(f));
    }

    /**
     * Double-checked locking creates the instance once; later calls return it without taking the
     * lock.
     */
    public static MapRotationState getInstance() {
        if (instance == null) {
            synchronized (MapRotationState.class) {
                if (instance == null) {
                    instance = new MapRotationState();
                }
            }
        }
        return instance;
    }

    public void setRotationActive(boolean flag) {
        rotationActive = flag;
    }

    public boolean isRotationActive() {
        return rotationActive;
    }

    public MapRotationState setPivot(PointF ifPivotF) {
        pivot = ifPivotF;
        return this;
    }

    public void setMapRotation(float mapRotationValue) {
        mapRotation = mapRotationValue;
    }

    /**
     * Numeric values are copied into the task's own fields, but the pivot PointF is passed by
     * reference, so later changes to it show in the task.
     */
    public MapGestureTask buildTask() {
        return (new MapGestureTask(pivot))
                .setZoomDelta(zoomDelta)
                .setRotationDelta(rotationDelta)
                .setTranslationDelta(translation.x, translation.y, useOffsetPivot)
                .setPivotOffset(pivotOffset.x, pivotOffset.y)
                .setListener(listener);
    }

    public float getMapRotation() {
        return mapRotation;
    }

    public MapRotationState setTranslation(float deltaX, float deltaY, boolean bool) {
        translation.set(deltaX, deltaY);
        useOffsetPivot = bool;
        return this;
    }

    public MapRotationState setRotationDelta(float newRotationDelta) {
        rotationDelta = newRotationDelta;
        return this;
    }

    public MapRotationState setOffset(float x, float y) {
        pivotOffset.set(x, y);
        return this;
    }

    public MapRotationState setZoomDelta(float newZoomDelta) {
        zoomDelta = newZoomDelta;
        return this;
    }

    public static class MapGestureTask extends ActionTask {
        public static final String TAG = LogUtils2.tagFor(MapGestureTask.class);

        public PointF screenPoint;
        public float zoomDelta;
        public float rotationDelta;
        public PointF translationDelta = new PointF();
        public boolean useOffsetPivot = false;
        public PointF pivotOffset = new PointF();
        public PointF adjustedOffset = new PointF();
        public MapGestureListener listener;

        public interface MapGestureListener {
            void onPanned(float translationX, float translationY);

            void onIdle();
        }

        public MapGestureTask() {
            this(null);
        }

        @Override
        public void _applyStrategy(MapRenderingStrategy strategy, RenderingListener context, DelayProvider result) {
            applyStrategy(strategy, context, result);
        }

        @Override
        public boolean isGroupable() {
            return true;
        }

        public MapGestureTask(PointF screenPoint) {
            this.screenPoint = screenPoint;
        }

        public MapGestureTask setRotationDelta(float deltaRad) {
            this.rotationDelta = deltaRad;
            return this;
        }

        public MapGestureTask setZoomDelta(float deltaObsoleteModifier) {
            this.zoomDelta = deltaObsoleteModifier;
            return this;
        }

        /**
         * A null pivot becomes (0, 0); otherwise coordinates are rounded, so (10.5, 3.4) gives
         * (11, 3).
         */
        public final Point getScreenPoint() {
            return screenPoint == null ? new Point(0, 0) : new Point(Math.round(screenPoint.x), Math.round(screenPoint.y));
        }

        public MapGestureTask setTranslationDelta(float deltaX, float deltaY, boolean useOffsetPivot) {
            this.translationDelta.set(deltaX, deltaY);
            this.useOffsetPivot = useOffsetPivot;
            return this;
        }

        public MapGestureTask setPivotOffset(float deltaX, float deltaY) {
            this.pivotOffset.set(deltaX, deltaY);
            return this;
        }

        public MapGestureTask setListener(MapGestureTask.MapGestureListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void runInNativeThread() {
            boolean atLeastOneAction = false;
            Point point = getScreenPoint();
            if (Float.compare(Math.abs(rotationDelta), 0.0F) > 0) {
                boolean mapRotationOnForCurrentScale = Automapa.isMapRotationActive();
                float currentMapRotation = Automapa.getAngle();
                // The radian delta is converted to degrees and added to the stored angle: stored
                // 350 with 0.2 rad (11.46 degrees) gives 361.46, which becomes 1.46 after the
                // modulo.
                float expectedRotation = MapRotationState.getInstance().getMapRotation() + 180.0F * rotationDelta / 3.1415927F;
                // A negative delta adds 360 first so the modulo result stays positive: stored 10
                // with -0.2 rad gives -1.46, then 358.54.
                if (rotationDelta < 0.0F) {
                    expectedRotation += 360.0F;
                }

                expectedRotation %= 360.0F;
                // Rotation is applied only when enabled for this scale and either already active,
                // or the stored or expected angle lies between 20 and 340 degrees; a twist from 5
                // to 10 degrees does not qualify.
                if (mapRotationOnForCurrentScale && (
                        MapRotationState.getInstance().isRotationActive() ||
                                Float.compare(MapRotationState.getInstance().getMapRotation(), 340.0F) <= 0 && Float.compare(MapRotationState.getInstance().getMapRotation(), 20.0F) >= 0 ||
                                Float.compare(expectedRotation, 340.0F) <= 0 && Float.compare(expectedRotation, 20.0F) >= 0)) {
                    // Once set here, the active flag lets later steps rotate even inside the band
                    // near north.
                    MapRotationState.getInstance().setRotationActive(true);
                    // The angle returned by the native rotate call becomes both the stored angle
                    // and the container's rotation.
                    float rotatedAngle = GpsStateAwareApplication.getAutoMapa().rotate(rotationDelta, point.x, point.y);
                    // the angle read before rotating is compared with the expected one
                    if (Float.compare(currentMapRotation, expectedRotation) != 0) {
                        atLeastOneAction = true;
                    }

                    MapRotationState.getInstance().setMapRotation(rotatedAngle);
                    MapContainer.getInstance().setRotation(rotatedAngle);
                } else {
                    // With rotation off for this scale, the angle is reset to 0; otherwise the
                    // expected angle is only stored, so small twists add up until they leave the
                    // band.
                    if (!mapRotationOnForCurrentScale) {
                        MapRotationState.getInstance().setMapRotation(0.0F);
                        MapContainer.getInstance().setRotation(0.0F);
                    } else {
                        MapRotationState.getInstance().setMapRotation(expectedRotation);
                    }
                }
            }

            // Panning needs a non-zero delta and isTrackingDisabled reporting true.
            if (translationDelta.length() > 0.0F && GpsStateAwareApplication.getAutoMapa().isTrackingDisabled()) {

                float translationX;
                float translationY;
                // In 3D with an offset pivot, adjustedOffset, passed to moveMap3D, is read back
                // negated and reported; in 2D the map moves by the negated delta and the delta
                // itself is reported.
                if (GpsStateAwareApplication.getAutoMapa().is3dPerspectiveEnabled() && useOffsetPivot) {
                    GpsStateAwareApplication.getAutoMapa().moveMap3D(-translationDelta.x, -translationDelta.y, pivotOffset.x, pivotOffset.y, adjustedOffset);
                    translationX = -adjustedOffset.x;
                    translationY = -adjustedOffset.y;
                } else {
                    GpsStateAwareApplication.getAutoMapa().moveMap2D(-translationDelta.x, -translationDelta.y);
                    translationX = translationDelta.x;
                    translationY = translationDelta.y;
                }

                atLeastOneAction = true;
                if (listener != null) {
                    try {
                        listener.onPanned(translationX, translationY);
                    } catch (Exception ignored) {
                        // listener failures are ignored
                    }
                }
            }

            if (zoomDelta != 0.0F) {
                SliderState state = GpsStateAwareApplication.getAutoMapa().getSliderStateForCurrentScaleOrEmpty();
                float currentScale = state.getNativeScale();
                // Positive deltas multiply and negative ones divide by the same factor, so
                // opposite steps cancel: scale 1000 becomes 1500 for 0.5, and 1500 returns to 1000
                // for -0.5.
                float expectedScale = zoomDelta > 0.0F ? currentScale * (1.0F + zoomDelta) : currentScale / (1.0F - zoomDelta);
                // The result is kept no lower than getNativeScaleMax and no higher than
                // getNativeScaleMin; a step clamped back to the current scale counts as no action.
                expectedScale = Math.min(Math.max(expectedScale, state.getNativeScaleMax()), state.getNativeScaleMin());
                if (expectedScale != currentScale) {
                    atLeastOneAction = true;
                    Automapa.setZoom(expectedScale, point.x, point.y);
                }
            }

            // onIdle runs only when no rotation, pan or zoom counted as an action.
            if (!atLeastOneAction && listener != null) {
                try {
                    listener.onIdle();
                } catch (Exception ignored) {
                    // listener failures are ignored
                }
            }

        }

        @Override
        public boolean tryToGroup(AbstractNativeTask task, MapData data) {
            if (task instanceof MapRotationState.MapGestureTask) {
                MapRotationState.MapGestureTask that = (MapRotationState.MapGestureTask) task;
                this.translationDelta.offset(that.translationDelta.x, that.translationDelta.y);
                this.rotationDelta += that.rotationDelta;
                this.zoomDelta += that.zoomDelta;
                return true;
            } else {
                return false;
            }
        }
    }
}
