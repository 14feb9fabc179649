/*
 * Turns two-finger moves into a pan combined with either a zoom or a rotation, keeping the last
 * finger angle, midpoint, distance and gesture velocities between events. onActivate seeds these
 * from the controller's last event. onTouchMove then measures each event against them, builds a
 * task through the shared MapFreestylePinchTaskWrapper and stores the new values. Releasing hands
 * the averaged velocities to a MapInertiaState or cancels, and lifting one finger switches to
 * one-finger mode, which becomes a drag state after 200 ms.
 */
package pl.galnovex.common.map.multitouch.state;

import android.graphics.PointF;
import android.view.MotionEvent;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.multitouch.MapController;
import pl.galnovex.common.map.task.multitouch.MapFreestylePinchTaskWrapper;

import unnamed.NavigationDragState;
import unnamed.MapDragState;
import unnamed.MapStateRestorer;
import unnamed.IdleMapState;
import unnamed.MapTouchHandler;
import unnamed.MapInteractionTracker;
import unnamed.ClassTag;
import unnamed.MapInertiaState;

public class MapFreestylePinchState extends MapTouchHandler {

    /**
     * Twenty degrees in radians; a first move must rotate further than this, change the finger
     * distance or move the midpoint by more than 20 to start the gesture.
     */
    public static final float PINCH_ANGLE_THRESHOLD = ((float) Math.toRadians(20.0d));
    static {
        ClassTag.of(MapFreestylePinchState.class);
    }

    public State state = State.TWO_FINGERS;
    /**
     * Stays true until the first move passes the start thresholds; after that, every two-finger
     * move is applied.
     */
    public boolean isFirstGesture = true;
    /**
     * Angle in radians from the x axis, 0 to 2π, of the vector from the midpoint to the first
     * finger.
     */
    public float lastAngle;
    /**
     * Finger distance at the previous scale computation, seeded from pinchDistance on activation.
     */
    public float lastScale;

    public float scale;
    public boolean scaleMode;
    public boolean isFirstUpdate;

    public final PointF previousMidpoint = new PointF();
    public final PointF currentMidpoint = new PointF();

    public final PointF fingerVector = new PointF();
    public long stateChangeTime;

    public final PointF panVelocity = new PointF();
    public float rotationVelocity;
    public float scaleVelocity;
    /**
     * Seconds between the last two applied events; -1 means no move has been applied, and
     * onTouchUp then cancels instead of starting inertia.
     */
    public double lastFrameSeconds = -1.0d;

    public final float getFingerDistance(MotionEvent motionEvent) {
        if (motionEvent.getPointerCount() < 2) {
            return 0.0f;
        }
        float xDistance = motionEvent.getX(0) - motionEvent.getX(1);
        float yDistance = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((double) ((xDistance * xDistance) + (yDistance * yDistance)));
    }

    /**
     * Writes the finger midpoint into midPoint and returns the angle of the first finger relative
     * to it. asin gives 0 to π/2, which the quadrant checks extend to 0 to 2π; for example, a
     * vector (−1,−1) gives π/4 and then 5π/4. With fewer than two pointers, or a vector shorter
     * than 0.01, lastAngle is returned unchanged.
     */
    public final float computeAngle(MotionEvent motionEvent, PointF midPoint) {
        float angle = this.lastAngle;
        if (motionEvent.getPointerCount() >= 2) {
            float firstFingerX = motionEvent.getX(0);
            float firstFingerY = motionEvent.getY(0);

            midPoint.set((firstFingerX + motionEvent.getX(1)) / 2.0f, (firstFingerY + motionEvent.getY(1)) / 2.0f);
            this.fingerVector.set(firstFingerX - midPoint.x, firstFingerY - midPoint.y);

            // Kat miedzy linia x a wektorem
            float magnitude = this.fingerVector.length();
            if (magnitude > 0.01f) {
                angle = ((float) Math.asin((double) (Math.abs(this.fingerVector.y) / magnitude)));

                if (this.fingerVector.x < 0.0f && this.fingerVector.y >= 0.0f) {
                    angle = 3.1415927f - angle;
                } else if (this.fingerVector.x < 0.0f && this.fingerVector.y < 0.0f) {
                    angle += 3.1415927f;
                } else if (this.fingerVector.x >= 0.0f && this.fingerVector.y < 0.0f) {
                    angle = 6.2831855f - angle;
                }
            }
        }
        return angle;
    }

    @Override
    public boolean onPointerDown(MapController mapController) {
        // A third finger resets and flags the controller and ends the pinch.
        if (mapController.getLastEvent().getPointerCount() == 3) {
            mapController.resetTouch();
            mapController.setFlagged(true);
            cancelGesture(mapController);
        }
        return true;
    }

    @Override
    public boolean onTouchUp(MapController mapController) {
        long time_after_down_up = System.currentTimeMillis() - this.stateChangeTime;
        // Inertia starts only if a move was applied, some velocity is non-zero and less than 200
        // ms have passed since the last setState call; anything else cancels.
        if (this.lastFrameSeconds <= 0.0d
                || !((this.panVelocity.length() > 0.0f || this.rotationVelocity != 0.0f || this.scaleVelocity != 0.0f) && time_after_down_up < 200)) {
            cancelGesture(mapController);
            return false;
        }
        MapInertiaState inertiaTask = new MapInertiaState(this.lastFrameSeconds);
        inertiaTask.setCenter(this.currentMidpoint);
        inertiaTask.setPanVelocity(this.panVelocity);
        inertiaTask.setRotationVelocity(this.rotationVelocity);
        inertiaTask.setScaleVelocity(this.scaleVelocity);
        mapController.setState(inertiaTask);
        return false;
    }

    @Override
    public boolean onTouchMove(MapController mapController) {
        if (this.state != State.ONE_FINGER) {
            float fingerDistance = getFingerDistance(mapController.getLastEvent());
            float scaleDelta = 0.0f;
            this.scale = 0.0f;
            if (fingerDistance == 0.0f) {
                cancelGesture(mapController);
                return false;
            }
            float angle = computeAngle(mapController.getLastEvent(), this.currentMidpoint);
            float angleDelta;
            // Handles wrap-around at 0/2π so the delta stays small: last 6.1 and angle 0.1 give
            // (6.2832−6.1)+0.1, about 0.283, not −6.0.
            if (angle < 1.5707964f && this.lastAngle > 4.712389f) {
                angleDelta = (6.2831855f - this.lastAngle) + angle;
            } else if (this.lastAngle < 1.5707964f && angle > 4.712389f) {
                angleDelta = -(this.lastAngle + (6.2831855f - angle));
            } else {
                angleDelta = angle - this.lastAngle;
            }
            float moveDeltaX = this.currentMidpoint.x - this.previousMidpoint.x;
            float moveDeltaY = this.currentMidpoint.y - this.previousMidpoint.y;
            if (!this.isFirstGesture || Math.abs(fingerDistance - mapController.pinchDistance) > 20.0f || Math.abs(angleDelta) > PINCH_ANGLE_THRESHOLD
                    || PointF.length(moveDeltaX, moveDeltaY) > 20.0f) {
                if (this.isFirstGesture) {
                    MapInteractionTracker.getInstance().setInteracting(true);
                }
                this.scale = computeScaleFactor(mapController, fingerDistance);
                if (this.isFirstUpdate) {
                    // Chosen once per activation: rotation disabled forces scale mode, otherwise
                    // the mode goes to whichever of |scale| and |angleDelta| is larger.
                    this.scaleMode = !mapController.getMapView().isRotationEnabled() || Float.compare(Math.abs(this.scale), Math.abs(angleDelta)) > 0;
                    this.isFirstUpdate = false;
                }
                MapFreestylePinchTaskWrapper wrapper = MapFreestylePinchTaskWrapper.getInstance();
                wrapper.setZoomPoint(this.currentMidpoint);
                wrapper.setMove(moveDeltaX, moveDeltaY, true);
                wrapper.setMoveStart(this.previousMidpoint.x, this.previousMidpoint.y);
                // In scale mode, the scale factor goes through setStartAngle with no angle change.
                // In rotation mode, scale is zeroed and the angle delta is used, which also feeds
                // rotationVelocity.
                if (this.scaleMode) {
                    wrapper.setAngleChange(0.0f);
                    wrapper.setStartAngle(this.scale);
                } else {
                    this.scale = 0.0f;
                    wrapper.setStartAngle(0.0f);
                    wrapper.setAngleChange(angleDelta);
                    scaleDelta = angleDelta;
                }
                mapController.touchAction = wrapper.buildTask();
                double deltaSeconds = ((double) (mapController.lastEventTime - mapController.previousEventTime)) / 1000.0d;
                this.lastFrameSeconds = deltaSeconds;
                // The first applied move sets velocities directly; later moves average the new
                // per-second value with the previous one, halving the weight of older frames.
                if (this.isFirstGesture) {
                    this.panVelocity.set((float) (((double) moveDeltaX) / deltaSeconds), (float) (((double) moveDeltaY) / deltaSeconds));
                    this.rotationVelocity = (float) (((double) scaleDelta) / deltaSeconds);
                    this.scaleVelocity = (float) (((double) this.scale) / deltaSeconds);
                } else {
                    this.panVelocity.x = (this.panVelocity.x + (((float) (((double) moveDeltaX) / deltaSeconds)))) / 2.0f;
                    this.panVelocity.y = (this.panVelocity.y + (((float) (((double) moveDeltaY) / deltaSeconds)))) / 2.0f;
                    this.rotationVelocity = (this.rotationVelocity + (((float) (((double) scaleDelta) / deltaSeconds)))) / 2.0f;
                    this.scaleVelocity = (this.scaleVelocity + (((float) (((double) this.scale) / deltaSeconds)))) / 2.0f;
                }
                this.isFirstGesture = false;
                mapController.cancelTouch();
                this.lastAngle = angle;
                this.previousMidpoint.set(this.currentMidpoint);
                finishGesture(mapController);
                return true;
            }
            return false;
        } else if (System.currentTimeMillis() - this.stateChangeTime < 200) {
            return false;
        } else {
            mapController.updateDownPoint();
            mapController.setState(GpsStateAwareApplication.getAutoMapa().isUserNavigating() ? new NavigationDragState() : new MapDragState());
            return false;
        }
    }

    @Override
    public boolean isEnabled() {
        return GpsStateAwareApplication.getAutoMapa().isEnabled();
    }

    /**
     * Ratio of the new distance to the previous one, mapped so spreading is negative and pinching
     * is positive: 100 to 200 gives 1−2=−1, and 200 to 100 gives 1/0.5−1=1. Each call also stores
     * the new distance for the next.
     */
    public final float computeScaleFactor(MapController mapController, float currentDistance) {
        float scaleChange = currentDistance / this.lastScale;
        this.lastScale = currentDistance;
        return scaleChange > 1.0f ? 1.0f - scaleChange : (1.0f / scaleChange) - 1.0f;
    }

    public final void finishGesture(MapController mapController) {
        if (!this.scaleMode) {
            mapController.onMapRotated();
        }
    }

    @Override
    public boolean onPointerUp(MapController mapController) {
        setState(State.ONE_FINGER);
        return false;
    }

    /**
     * With rotation enabled, returns to IdleMapState; otherwise MapStateRestorer restores the map
     * view.
     */
    public final void cancelGesture(MapController mapController) {
        if (mapController.getMapView().isRotationEnabled()) {
            mapController.setState(new IdleMapState());
        } else {
            new MapStateRestorer(mapController.getMapView()).restore();
        }
    }

    public void setState(State state) {
        this.state = state;
        this.stateChangeTime = System.currentTimeMillis();
    }

    @Override
    public void onActivate(MapController mapController) {
        super.onActivate(mapController);

        // Seeds the previous midpoint and angle from the current event, so the first move measures
        // its deltas from here.
        this.lastAngle = computeAngle(mapController.getLastEvent(), this.previousMidpoint);
        this.lastScale = mapController.pinchDistance;

        this.isFirstUpdate = true;
        this.scaleMode = false;
        this.panVelocity.set(0.0f, 0.0f);
        this.rotationVelocity = 0.0f;
        this.scaleVelocity = 0.0f;
        this.lastFrameSeconds = -1.0d;

        MapFreestylePinchTaskWrapper.getInstance().setRotationActive(false);
        notifyEntered();
    }

    public enum State {
        TWO_FINGERS,
        ONE_FINGER
    }
}
