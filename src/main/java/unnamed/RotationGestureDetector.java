package unnamed;

import android.view.MotionEvent;

/**
 * Follows the angle of the line through the first two pointers of the map view's touches, and
 * tells whether an event turned that line (a two-finger rotation is going on).
 */
public class RotationGestureDetector {
    public boolean tracking;
    public float angle;

    /**
     * True for a move of two or more pointers that changed the angle; false for every other event.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    angle = angleOf(event);
                    tracking = true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!tracking || event.getPointerCount() < 2) {
                    return false;
                }
                float newAngle = angleOf(event);
                boolean rotated = Float.compare(newAngle, angle) != 0;
                angle = newAngle;
                return rotated;
            case MotionEvent.ACTION_POINTER_UP:
                // The line is lost once fewer than two pointers stay down.
                if (event.getPointerCount() <= 2) {
                    tracking = false;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                return false;
            default:
                return false;
        }
    }

    /** Degrees, from the first pointer to the second. */
    public static float angleOf(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
