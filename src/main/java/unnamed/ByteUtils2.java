/*
 * Reads a little-endian unsigned value of up to eight bytes from an array into a long.
 */
package unnamed;

public final class ByteUtils2 {

    public static final byte[] EMPTY_BYTES = new byte[0];

    public static void checkByteCount(int byteCount) {
        // Only the upper bound is checked; a byteCount of zero or less skips the loop and returns
        // 0.
        if (byteCount > 8) {
            throw new IllegalArgumentException("Can't read more than eight bytes into a long value");
        }
    }

    public static long readLong(byte[] source, int offset, int byteCount) {
        checkByteCount(byteCount);
        long result = 0;
        for (int i = 0; i < byteCount; i++) {
            // The mask stops sign extension, so the byte 0xFF adds 255 and not -1.
            long b = source[offset + i] & 0xffL;
            // Byte i is shifted left by 8*i bits, so the bytes {0x01, 0x02} give 0x0201, which is
            // 513.
            result |= b << (i * 8);
        }
        return result;
    }
}
