/*
 * Map touch state for a one-finger drag. On activation it records the touch point from the
 * controller's last event. On each move it passes that fixed start point and the current point to
 * the controller's swipe check. On release or on a second finger it gives the controller a new
 * state, and the velocity and fling time fields decide whether a release state or the idle state
 * follows.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;

import pl.galnovex.common.map.multitouch.MapController;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MapMoveState extends MapTouchHandler {
    public static final Companion Companion = new Companion(null);
    public static final Logger4 LOG = null;
    public PointF velocity = new PointF();
    /**
     * A negative value means there is no fling time; onTouchUp needs a positive value before it
     * chooses a release state.
     */
    public double flingTime = -1.0;
    /**
     * Start point of the drag, kept fixed and used as the swipe origin on every move.
     */
    public final PointF touchPoint = new PointF();

    public MapMoveState() {
        Logger4 logger4 = LOG;
        if (logger4 != null) {
            logger4.info("MapStateConstructor: MapMoveState()");
        }
    }

    @Override
    public void onActivate(MapController mapController) {
        Intrinsics.checkNotNull(mapController, "mapController");
        super.onActivate(mapController);
        MotionEvent event = mapController.getLastEvent();
        this.touchPoint.set(event.getX(), event.getY());
        reset();
    }

    @Override
    public boolean onTouchMove(MapController mapController) {
        Intrinsics.checkNotNull(mapController, "mapController");
        MotionEvent event = mapController.getLastEvent();
        // A new point is built for each move, so the stored touchPoint stays the origin of the
        // swipe check.
        PointF currentPoint = new PointF(event.getX(), event.getY());
        mapController.checkSwipe(this.touchPoint, currentPoint);
        return false;
    }

    @Override
    public boolean onTouchUp(MapController mapController) {
        Intrinsics.checkNotNull(mapController, "mapController");
        Logger4 logger4 = LOG;
        // The diagnostics below run only when LOG is non-null.
        if (logger4 != null) {
            Object[] objArr = new Object[9];
            objArr[0] = this.velocity;
            objArr[1] = Float.valueOf(this.velocity.length());
            objArr[2] = Double.valueOf(this.flingTime);
            objArr[3] = Float.valueOf(mapController.lastEvent.getX());
            objArr[4] = Float.valueOf(mapController.lastEvent.getY());
            objArr[5] = mapController.downPoint;
            objArr[6] = mapController.currentPoint;
            objArr[7] = mapController.lastTapPoint;
            objArr[8] = mapController.currentTapPoint;
            logger4.info("lastVelocity = %s/%.2f %.4fs ev[%.2f, %.2f] s%s e%s sF%s eF%s", objArr);
        }
        // Example: flingTime 0.25 with velocity (300, 400), length 500, gives a MapReleaseState
        // carrying that velocity, while the initial flingTime of -1.0 or a zero-length velocity
        // gives IdleMapState.
        mapController.setState((this.flingTime > 0.0d && this.velocity.length() > 0.0f) ? new MapReleaseState(this.flingTime).setMoveVelocity(this.velocity) : new IdleMapState());
        return false;
    }

    @Override
    public boolean onPointerDown(MapController mapController) {
        Intrinsics.checkNotNull(mapController, "mapController");
        // A second finger going down abandons the drag and resets to the idle state.
        mapController.setState(new IdleMapState());
        return false;
    }

    /**
     * Member-less holder; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
