/*
 * Wraps one long as a value object whose equality, hash and text come only from that long. The
 * instance methods hand the stored long to static helpers, which also work on an unwrapped value.
 */
package unnamed;

public final class RequestNumber {
    public final long value;

    public static boolean valueEquals(long value, Object other) {
        // The result is true only when the other object is a RequestNumber holding the same long.
        // Null or any other type gives false.
        return (other instanceof RequestNumber) && value == ((RequestNumber) other).getValue();
    }

    public static int hashOf(long value) {
        return Long.hashCode(value);
    }

    public static final RequestNumber of(long value) {
        return new RequestNumber(value);
    }

    public static long unwrap(long value) {
        return value;
    }

    public static String describe(long value) {
        return "RequestNumber(value=" + value + ")";
    }

    public RequestNumber(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return valueEquals(this.value, other);
    }

    @Override
    public int hashCode() {
        return hashOf(this.value);
    }

    @Override
    public String toString() {
        return describe(this.value);
    }
}
