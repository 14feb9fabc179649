/*
 * Turns motion events into fling requests. For each event it reloads the fling velocity limits
 * when the source, device or axis changes. It then measures velocity with a lazily obtained
 * VelocityTracker, scales it by the target's scroll factor and asks the target to fling when the
 * speed clears the minimum. Limit lookup and velocity measurement are pluggable, and the short
 * constructor wires in the ViewConfiguration-based defaults.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class VelocityScroller {
    /**
     * The last-seen axis, source and device id start at -1, so the first event reloads the limits
     * unless all three match -1.
     */
    public int lastAxis;
    public final Context context;
    public VelocityTracker velocityTracker;
    public int lastSource;
    public int lastDeviceId;
    // [0] is the minimum fling velocity (Integer.MAX_VALUE when flinging is unsupported), [1] the maximum
    public final int[] limits;
    /**
     * Velocity of the last fling the target accepted, or 0 if it refused; its sign decides whether
     * a direction change stops the running fling.
     */
    public float velocity;
    public final FlingTarget scaleHelper;
    public final ScaleConfigurer configurer;
    public final VelocityCalculator calculator;

    public VelocityScroller(Context context, FlingTarget scaleHelper) {
        this(context, scaleHelper, (configContext, limits, event, axis) -> configureLimits(configContext, limits, event, axis), (tracker, event, axis) -> computeVelocity(tracker, event, axis));
    }

    public static float computeVelocity(VelocityTracker tracker, MotionEvent event, int axis) {
        VelocityTrackerCompat.addMovement(tracker, event);
        // Units of 1000 make the result pixels per second.
        VelocityTrackerCompat.computeCurrentVelocity(tracker, 1000);
        return VelocityTrackerCompat.getVelocity(tracker, axis);
    }

    public static void configureLimits(Context context, int[] limits, MotionEvent event, int axis) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        limits[0] = ViewConfigurationHelper.getMinimumFlingVelocity(context, viewConfiguration, event.getDeviceId(), axis, event.getSource());
        limits[1] = ViewConfigurationHelper.getMaximumFlingVelocity(context, viewConfiguration, event.getDeviceId(), axis, event.getSource());
    }

    /**
     * Returns true when the limits were reloaded, which handleMotion treats as a reason to stop
     * the current fling.
     */
    public final boolean configIfChanged(MotionEvent event, int axis) {
        int source = event.getSource();
        int deviceId = event.getDeviceId();
        if (this.lastSource != source || this.lastDeviceId != deviceId || this.lastAxis != axis) {
            this.configurer.configure(this.context, this.limits, event, axis);
            this.lastSource = source;
            this.lastDeviceId = deviceId;
            this.lastAxis = axis;
            return true;
        }
        return false;
    }

    public final float calculateVelocity(MotionEvent event, int axis) {
        if (this.velocityTracker == null)
            this.velocityTracker = VelocityTracker.obtain();
        return this.calculator.calculate(this.velocityTracker, event, axis);
    }

    public void handleMotion(MotionEvent event, int axis) {
        boolean changed = configIfChanged(event, axis);
        // With flinging unsupported, the tracker is recycled and dropped, so the next supported
        // event obtains a fresh one.
        if (this.limits[0] == Integer.MAX_VALUE) {
            if (this.velocityTracker != null) {
                this.velocityTracker.recycle();
                this.velocityTracker = null;
            }
            return;
        }
        float scaledVelocity = calculateVelocity(event, axis) * this.scaleHelper.getScaledScrollFactor();
        float direction = Math.signum(scaledVelocity);
        // Stops the running fling when the input changed or the scaled velocity reverses sign; a
        // zero velocity never counts as a reversal.
        if (changed || (direction != Math.signum(this.velocity) && direction != 0.0F))
            this.scaleHelper.stopFling();
        // Below the minimum, no fling starts and velocity keeps its previous value.
        if (Math.abs(scaledVelocity) < this.limits[0])
            return;
        int maxVelocity = this.limits[1];
        // Clamps to the maximum in both directions, so with a maximum of 8000, -9500 becomes
        // -8000.
        scaledVelocity = Math.max(-maxVelocity, Math.min(scaledVelocity, maxVelocity));
        // Storing 0 on refusal means any later nonzero velocity, in either direction, stops the
        // fling.
        this.velocity = this.scaleHelper.startFling(scaledVelocity) ? scaledVelocity : 0.0F;
    }

    public VelocityScroller(Context context, FlingTarget scaleHelper, ScaleConfigurer configurer, VelocityCalculator calculator) {
        this.lastAxis = -1;
        this.lastSource = -1;
        this.lastDeviceId = -1;
        // These starting limits block flinging until configIfChanged loads real values.
        this.limits = new int[] { Integer.MAX_VALUE, 0 };
        this.context = context;
        this.scaleHelper = scaleHelper;
        this.configurer = configurer;
        this.calculator = calculator;
    }

    public static interface VelocityCalculator {
        float calculate(VelocityTracker tracker, MotionEvent event, int axis);
    }

    public static interface ScaleConfigurer {
        void configure(Context context, int[] limits, MotionEvent event, int axis);
    }
}
