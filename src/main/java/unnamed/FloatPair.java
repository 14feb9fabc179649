/*
 * Packs two floats into one long, with the first float's raw bits in the high 32 bits and the
 * second's in the low 32 bits. It wraps that long in a value class whose equality, hash and text
 * form all work on the raw bits.
 */
package unnamed;

public final class FloatPair {
    public final long bits;

    public FloatPair(long bits) {
        this.bits = bits;
    }

    public static String formatFloats(long bits) {
        // Unpacks both halves back to floats, so pack(1.0f, 2.0f) prints as (1.0, 2.0).
        return "(" + Float.intBitsToFloat((int)(bits >> 32L)) + ", " + Float.intBitsToFloat((int)(4294967295L & bits)) + ')';
    }

    public static boolean equalsBits(long bits, Object other) {
        if (!(other instanceof FloatPair))
            return false;
        // Compares raw bits, so 0.0f and -0.0f in the same slot count as different values.
        return (bits == ((FloatPair)other).getBits());
    }

    public static final FloatPair of(long bits) {
        return new FloatPair(bits);
    }

    public static long pack(float first, float second) {
        // Masking the second value stops its sign bit from spreading into the high half when the
        // int is widened to long.
        return identity(((long) Float.floatToRawIntBits(first) << 32L) | (Float.floatToRawIntBits(second) & 4294967295L));
    }

    public static int hashBits(long bits) {
        return Long.hashCode(bits);
    }

    public static long identity(long bits) {
        return bits;
    }

    public boolean equals(Object other) {
        return equalsBits(this.bits, other);
    }

    public int hashCode() {
        return hashBits(this.bits);
    }

    public final long getBits() {
        return this.bits;
    }

    public String toString() {
        return formatFloats(this.bits);
    }
}
