/*
 * Boxed wrapper around a long value, in the style of a Kotlin inline value class. The static Impl
 * methods work on the raw long, and the instance methods delegate to them with the stored value.
 * equals matches only another TimestampNs holding the same long, and hashCode is Long.hashCode of
 * that long.
 */
package unnamed;

public final class TimestampNs {
    public final long value;

    public TimestampNs(long value) {
        this.value = value;
    }

    /**
     * Identity: no check or conversion is applied to the raw value.
     */
    public static long constructorImpl(long value) {
        return value;
    }

    public static boolean equalsImpl(long j, Object obj) {
        if (!(obj instanceof TimestampNs)) {
            return false;
        }
        return j == ((TimestampNs) obj).unboxImpl();
    }

    public static final boolean equalsImpl0(long j, long j2) {
        return j == j2;
    }

    public static int hashCodeImpl(long j) {
        return Long.hashCode(j);
    }

    public static final TimestampNs boxImpl(long value) {
        return new TimestampNs(value);
    }

    public static String describe(long value) {
        return "TimestampNs(value=" + value + ")";
    }

    @Override
    public String toString() {
        return describe(this.value);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.value);
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.value, obj);
    }

    public final long unboxImpl() {
        return this.value;
    }
}
