package unnamed;

public final class FloatMath {
    public static final FloatMath INSTANCE = new FloatMath();

    /**
     * @return true when the value is within two ulps of zero
     */
    public final boolean isNearZero(float aFloat) {
        // The ulp is taken at the value itself, so this holds only for 0 and ±Float.MIN_VALUE. For
        // example, 1e-30f is not near zero.
        return Math.abs(aFloat) < Math.ulp(Math.abs(aFloat)) * 2.0;
    }

    public final boolean isEqual(
            float aFloat,
            float bFloat) {
        return isNearZero(aFloat - bFloat);
    }

    /**
     * inverse of {@link #harmonicLerp}, clamped to [0, 1]
     */
    public final float inverseLerpClamped(float lerp, float ta, float tb) {
        if (isEqual(ta, tb)) return 0f;
        if (isNearZero(lerp)) return 0f;
        if (isEqual(lerp, tb)) return 1f;
        if (isEqual(lerp, ta)) return 0f;

        // For ta=1, tb=4, lerp=2: (1 − 0.5) / (1 − 0.25) ≈ 0.667, and harmonicLerp(0.667, 1, 4)
        // gives 2 back.
        final float ba =1f / ta;
        return MathUtils.clamp(
                (ba - 1f / lerp) / (ba - 1f / tb),
                0f,
                1f);
    }

    /**
     * interpolates between a and b linearly in the reciprocal values
     */
    public final float harmonicLerp(float tvalue, float a, float b) {
        if (isEqual(tvalue, 1f)) return b;
        if (isEqual(tvalue, 0f)) return a;

        final float ba = 1f / a;
        return MathUtils.clamp(
                1f / (ba - (ba - 1f / b) * tvalue),
                a,
                b);
    }
}
