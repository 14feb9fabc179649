/*
 * Wraps int, boolean, double, long and float values in their boxed types; each call except the
 * boolean one allocates a new wrapper object.
 */
package unnamed;

public final class BoxUtilsKt {
    public static final Integer boxInt(int i) {
        return new Integer(i);
    }

    public static final Boolean boxBoolean(boolean z) {
        // Autoboxing goes through Boolean.valueOf, so this returns one of the two shared Boolean
        // instances rather than a new object.
        return z;
    }

    public static final Double boxDouble(double d) {
        return new Double(d);
    }

    public static final Long boxLong(long j) {
        return new Long(j);
    }

    public static final Float boxFloat(float f) {
        return new Float(f);
    }
}
