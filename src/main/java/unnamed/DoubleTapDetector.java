package unnamed;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Sees every touch event of the map view and reports a second touch-down that follows the first
 * one's release within the system double-tap timeout, near the first one, to onDoubleTap.
 */
public abstract class DoubleTapDetector {
    public static final float DOUBLE_TAP_SLOP = 100f;

    public long lastUpTime;
    public float lastDownX;
    public float lastDownY;
    public boolean firstTapDone;

    public abstract boolean onDoubleTap(MotionEvent e);

    /**
     * Returns what onDoubleTap returns for the second touch-down of a double tap, false for every
     * other event. A second finger ends the tap sequence.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean second = firstTapDone
                        && event.getEventTime() - lastUpTime <= ViewConfiguration.getDoubleTapTimeout()
                        && Math.hypot(event.getX() - lastDownX, event.getY() - lastDownY) < DOUBLE_TAP_SLOP;
                lastDownX = event.getX();
                lastDownY = event.getY();
                if (second) {
                    firstTapDone = false;
                    return onDoubleTap(event);
                }
                firstTapDone = false;
                return false;
            case MotionEvent.ACTION_UP:
                lastUpTime = event.getEventTime();
                firstTapDone = true;
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_CANCEL:
                firstTapDone = false;
                return false;
            default:
                return false;
        }
    }
}
