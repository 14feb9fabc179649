/*
 * Interpolates float arrays element by element for Android property animation. It writes into the
 * shared reusable array when one is given and into a fresh array otherwise.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class FloatArrayEvaluator implements TypeEvaluator<float[]> {

    public float[] reusable;

    public FloatArrayEvaluator(float[] reusable) {
        this.reusable = reusable;
    }

    @Override
    public float[] evaluate(float fraction, float[] startValue, float[] endValue) {
        float[] result = reusable;
        if (result == null) {
            result = new float[startValue.length];
        }

        // The loop runs over the result's length, so both input arrays must be at least that long.
        for (int i = 0; i < result.length; i++) {
            float start = startValue[i];
            result[i] = start + fraction * (endValue[i] - start);
        }
        return result;
    }
}
