/*
 * Maps an input in 0..1 by linear interpolation between evenly spaced entries of a value table,
 * and clamps inputs outside that range to 0 or 1.
 */
package unnamed;

import android.view.animation.Interpolator;

/** Interpolator based on a lookup table. */
public abstract class TableInterpolator2 implements Interpolator {

    public final float[] values;
    public final float step;

    public TableInterpolator2(float[] values) {
        this.values = values;
        step = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }

        // With 5 entries, step is 0.25 and input 0.6 gives index 2 and stepInput 0.4, returning
        // values[2] + 0.4 * (values[3] - values[2]). The min keeps index + 1 inside the table.
        int index = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float stepInput = (input - index * step) / step;
        float lower = values[index];
        float upper = values[index + 1];
        return lower + stepInput * (upper - lower);
    }

}
