/*
 * Abstract contract for gesture controllers: queries for state, progress and activity, plus reset,
 * stop, and updates taking x and y deltas with a scale.
 */
package unnamed;

public abstract class AbstractGestureController {
    public static boolean enabled = true;

    public abstract int getState();

    public abstract float getProgress();

    public abstract boolean isActive();

    public abstract boolean isFinished();

    public abstract void reset();

    public abstract void stop();

    public abstract void update(double deltaX, double deltaY, double scale);
}
