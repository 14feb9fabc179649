/*
 * Wraps an int treated as an unsigned 32-bit value. Ordering uses an unsigned compare and toString
 * prints the unsigned decimal, while equality and hashing use the raw bits. The instance methods
 * delegate to static helpers that take the raw int, so the same logic also works without an
 * instance.
 */
package unnamed;

import kotlin.UnsignedKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntValue implements Comparable {
    public static final Companion Companion = new Companion(null);
    public final int data;

    public IntValue(int value) {
        this.data = value;
    }

    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }

    public static final IntValue of(int value) {
        return new IntValue(value);
    }

    public static int unwrap(int value) {
        return value;
    }

    public static String toUnsignedString(int value) {
        // Masking with 0xffffffffL widens without sign extension; for example, -1 prints as
        // 4294967295.
        return String.valueOf(value & 0xffffffffL);
    }

    public static boolean equalsValue(int value, Object other) {
        if (other instanceof IntValue) {
            // Only another IntValue with the same bits is equal; a boxed Integer never is.
            return value == ((IntValue) other).getValue();
        } else {
            return false;
        }
    }

    public final int getValue() {
        return this.data;
    }

    @Override
    public int compareTo(Object other) {
        // A non-IntValue argument fails the cast; in unsigned order -1 (4294967295) sorts above 1.
        int otherValue = ((IntValue) other).getValue();
        return UnsignedKt.uintCompare(this.getValue(), otherValue);
    }

    @Override
    public boolean equals(Object value) {
        return equalsValue(this.data, value);
    }

    @Override
    public int hashCode() {
        return hashOf(this.data);
    }

    @Override
    public String toString() {
        return toUnsignedString(this.data);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
