/*
 * Adds rotary-encoder axis velocities to VelocityTracker below SDK 34. addMovement attaches a
 * RotaryVelocityTracker to a tracker on its first rotary event, computeVelocity recomputes the
 * platform tracker and any attached state, and getVelocity reads X and Y from the platform and
 * other axes from that state. From SDK 34 on, reads go to the platform's axis API.
 */
package unnamed;

import android.os.Build;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class VelocityTrackerCompat {

    /**
     * Keys are weak, so an entry does not by itself keep a tracker alive; the synchronized wrapper
     * locks each single map call.
     */
    public static Map<VelocityTracker, RotaryVelocityTracker> trackerStates =
        Collections.synchronizedMap(new WeakHashMap<>());

    public static class Api34 {
        public static float getVelocityForAxis(VelocityTracker tracker, int axis) {
            return tracker.getAxisVelocity(axis);
        }
    }


    /** @see android.view.VelocityTracker#computeCurrentVelocity(int) */
    public static void computeCurrentVelocity(VelocityTracker tracker, int units) {
        // Float.MAX_VALUE as the cap means the computed velocities are effectively unclamped.
        computeVelocity(tracker, units, Float.MAX_VALUE);
    }


    /**
     * Helper method to return the associated {@link RotaryVelocityTracker} object or null if
     * none exist.
     */
    public static RotaryVelocityTracker getState(VelocityTracker velocityTracker) {
        return trackerStates.get(velocityTracker);
    }

    /**
     * @see android.view.VelocityTracker#computeCurrentVelocity(int, float)
     */
    public static void computeVelocity(VelocityTracker tracker, int units, float maxVelocity) {
        tracker.computeCurrentVelocity(units, maxVelocity);

        // Recomputes the rotary state with the same units and cap as the platform; trackers that
        // never saw rotary input have no state and skip this.
        RotaryVelocityTracker state = getState(tracker);
        if (state != null) {
            state.computeCurrentVelocity(units, maxVelocity);
        }
    }

    /**
     * Returns the velocity for the given axis, or 0 if it isn't tracked.
     */
    public static float getVelocity(VelocityTracker tracker, int axis) {
        // Checked first, so from SDK 34 even X and Y go through getAxisVelocity and the map is
        // never read.
        if (Build.VERSION.SDK_INT >= 34) {
            return Api34.getVelocityForAxis(tracker, axis);
        } else if (axis == MotionEvent.AXIS_X) {
            return tracker.getXVelocity();
        } else if (axis == MotionEvent.AXIS_Y) {
            return tracker.getYVelocity();
        } else {
            RotaryVelocityTracker state = getState(tracker);
            // A tracker with no rotary state yields 0 for such an axis instead of throwing.
            return state == null ? 0 : state.getAxisVelocity(axis);
        }
    }
    /** @see android.view.VelocityTracker#addMovement(MotionEvent) */
    public static void addMovement(VelocityTracker tracker, MotionEvent event) {
        tracker.addMovement(event);
        // Below SDK 34 the platform doesn't track rotary encoder axes, so
        // track them here.
        if (Build.VERSION.SDK_INT < 34
            && event.getSource() == InputDevice.SOURCE_ROTARY_ENCODER) {
            // Axis velocities are tracked separately
            if (!trackerStates.containsKey(tracker)) {
                // State is created only on the first rotary event, so trackers used just for touch
                // never get an entry.
                trackerStates.put(tracker, new RotaryVelocityTracker());
            }

            RotaryVelocityTracker state = trackerStates.get(tracker);
            state.addMovement(event);
        }
    }
}
