/*
 * Static helpers that write 32-bit ints in big- or little-endian order, read them back, and write
 * 64-bit longs little-endian, all in place at an offset into a caller's array. None of them check
 * bounds, so the array must hold offset plus 4 (or 8) bytes, or Java throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

public final class ByteUtils3 {

    /**
     * Most significant byte first: 0x01020304 at offset 0 becomes bytes 01 02 03 04.
     */
    public static void writeIntBE(final byte[] array, final int offset,
                                  final int value) {
        array[offset] = (byte) (value >>> 24);
        array[offset + 1] = (byte) (value >>> 16);
        array[offset + 2] = (byte) (value >>> 8);
        array[offset + 3] = (byte) value;
    }

    public static int readIntBE(final byte[] array, final int offset) {
        // The top byte is left unmasked because shifting it by 24 drops its sign-extension bits.
        // The lower bytes are masked so that a negative byte cannot set high bits.
        return (array[offset] << 24) |
                ((array[offset + 1] & 0xFF) << 16) |
                ((array[offset + 2] & 0xFF) << 8) |
                (array[offset + 3] & 0xFF);
    }

    public static int readIntLE(final byte[] array, final int offset) {
        // The byte at offset + 3 is the high byte here, and it goes unmasked for the same reason.
        return (array[offset] & 0xFF) |
                ((array[offset + 1] & 0xFF) << 8) |
                ((array[offset + 2] & 0xFF) << 16) |
                (array[offset + 3] << 24);
    }

    public static void writeIntLE(final byte[] array, final int offset,
                                  final int value) {
        array[offset] = (byte) value;
        array[offset + 1] = (byte) (value >>> 8);
        array[offset + 2] = (byte) (value >>> 16);
        array[offset + 3] = (byte) (value >>> 24);
    }

    public static void writeLongLE(final byte[] array, final int offset,
                                   final long value) {
        array[offset] = (byte) value;
        array[offset + 1] = (byte) (value >>> 8);
        array[offset + 2] = (byte) (value >>> 16);
        array[offset + 3] = (byte) (value >>> 24);
        array[offset + 4] = (byte) (value >>> 32);
        array[offset + 5] = (byte) (value >>> 40);
        array[offset + 6] = (byte) (value >>> 48);
        array[offset + 7] = (byte) (value >>> 56);
    }
}
