package unnamed;

import java.io.Serializable;
import com.google.common.base.Preconditions;

/**
 * Hash value backed by bytes, with a hexadecimal string form and an int mapping.
 */
public abstract class ByteHash {

    public static final char[] hexDigits = "0123456789abcdef".toCharArray();

    /**
     * Creates a hash from the given bytes.
     */
    public static ByteHash fromBytes(final byte[] bytes) {
        return new ByteHash.BytesHash(bytes);
    }

    /**
     * Returns the number of bits in the hash.
     */
    public abstract int bitLength();

    /**
     * Returns a copy of the raw bytes of the hash.
     */
    public abstract byte[] copyBytes();

    /**
     * Returns an int value derived from the first four bytes of the hash.
     * Requires at least 4 bytes.
     */
    public abstract int asInt2();

    @Override
    public final boolean equals(Object object) {
        if (object instanceof ByteHash that) {

            // Bit lengths are compared first, so hashes of different lengths are never equal, even
            // when one is a prefix of the other.
            return this.bitLength() == that.bitLength() && this.sameBytes(that);
        }
        return false;
    }


    /**
     * Compares the content of this hash with another ByteHash.
     */
    public abstract boolean sameBytes(ByteHash hashCodeBytes);

    @Override
    public final int hashCode() {
        // Four or more bytes use the first four directly. Shorter hashes are packed little-endian,
        // so {0x01, 0x02} gives 0x0201 = 513. An empty hash throws ArrayIndexOutOfBoundsException
        // at bytes[0].
        if (this.bitLength() >= 32) {
            return this.asInt2();
        } else {

            byte[] bytes = this.getBytes();
            int val = bytes[0] & 0xFF;


            for (int i = 1; i < bytes.length; ++i) {
                val |= (bytes[i] & 0xFF) << (i * 8);
            }

            return val;
        }
    }

    /**
     * Returns the raw bytes of the hash without copying them.
     */
    public abstract byte[] getBytes();

    @Override
    public final String toString() {
        byte[] bytes = this.getBytes();
        StringBuilder sb = new StringBuilder(2 * bytes.length);

        for (byte b : bytes) {
            // b >> 4 sign-extends negative bytes, and the 0xF mask keeps only the high nibble. For
            // example, byte 0xAB yields "ab".
            sb.append(hexDigits[b >> 4 & 0xF]).append(hexDigits[b & 0xF]);
        }

        return sb.toString();
    }

    /**
     * Implementation of {@link ByteHash} backed by a byte array.
     */
    public static final class BytesHash extends ByteHash implements Serializable {
        public final byte[] bytes;

        public BytesHash(byte[] bytes) {
            // The array is stored without copying, and getBytes returns that same array. Only
            // copyBytes returns a clone.
            this.bytes = (byte[]) Preconditions.checkNotNull(bytes);
        }

        @Override
        public byte[] getBytes() {
            return this.bytes;
        }

        @Override
        public boolean sameBytes(final ByteHash that) {
            if (this.bytes.length != that.getBytes().length) {
                return false;
            } else {
                boolean result = true;


                for (int i = 0; i < this.bytes.length; ++i) {
                    // Every byte is compared with no early exit on the first mismatch.
                    result &= this.bytes[i] == that.getBytes()[i];
                }

                return result;
            }
        }

        @Override
        public byte[] copyBytes() {
            return this.bytes.clone();
        }

        @Override
        public int asInt2() {
            byte[] bytes = this.bytes;
            Preconditions.checkState(bytes.length >= 4, "HashCode#asInt() requires >= 4 bytes (it only has %s bytes).", bytes.length);
            // Little-endian: {1, 0, 0, 0} gives 1, and {0, 0, 0, 1} gives 16777216.
            return bytes[0] & 255 | (bytes[1] & 255) << 8 | (bytes[2] & 255) << 16 | (bytes[3] & 255) << 24;
        }

        @Override
        public int bitLength() {
            return this.bytes.length * 8;
        }


    }
}
