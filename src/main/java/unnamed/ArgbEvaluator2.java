/*
 * Blends two packed ARGB colours by a fraction. Each channel is first scaled to 0..1. Red, green
 * and blue are raised to the power 2.2, interpolated linearly, and then taken back with the 1/2.2
 * root. Alpha is interpolated directly. The stateless INSTANCE is what getInstance returns.
 */
package unnamed;

import android.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between integer values that represent
 * ARGB colors.
 */
public class ArgbEvaluator2 implements TypeEvaluator<Integer> {

    public static final ArgbEvaluator2 INSTANCE = new ArgbEvaluator2();

    public static ArgbEvaluator2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        // convert from sRGB to linear
        float startA = ((int) startValue >> 24 & 0xff) / 255.0f;
        float startR = (float) Math.pow(((int) startValue >> 16 & 0xff) / 255.0f, 2.2);
        float startG = (float) Math.pow(((int) startValue >> 8 & 0xff) / 255.0f, 2.2);
        float startB = (float) Math.pow(((int) startValue & 0xff) / 255.0f, 2.2);

        float endR = (float) Math.pow(((int) endValue >> 16 & 0xff) / 255.0f, 2.2);
        float endG = (float) Math.pow(((int) endValue >> 8 & 0xff) / 255.0f, 2.2);
        float endB = (float) Math.pow(((int) endValue & 0xff) / 255.0f, 2.2);

        // interpolate
        float a = startA + fraction * (((int) endValue >> 24 & 0xff) / 255.0f - startA);
        float r = startR + fraction * (endR - startR);
        float g = startG + fraction * (endG - startG);
        float b = startB + fraction * (endB - startB);

        // convert back to sRGB in the range [0..255]
        int result = 0;

        result += Math.round(a * 255f) << 24;
        // Example: at fraction 0.5 from opaque black to opaque white, r is 0.5, and 0.5^(1/2.2) is
        // about 0.730, which times 255 rounds to 186, so the result is 0xFFBABABA; alpha 255
        // shifted by 24 sets the sign bit, which the int additions keep.
        result += Math.round((float) Math.pow(r, 1 / 2.2) * 255f) << 16;
        result += Math.round((float) Math.pow(g, 1 / 2.2) * 255f) << 8;
        result += Math.round((float) Math.pow(b, 1 / 2.2) * 255f);

        return result;
    }
}
