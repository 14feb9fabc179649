/*
 * Reads and writes 32-bit ints at an offset in either byte order; offset through offset+3 must lie
 * inside the array.
 */
package unnamed;

public abstract class ByteUtil {
    public static int readIntLittleEndian(byte[] bytes, int offset) {
        // The high byte needs no mask because the shift by 24 drops its sign bits; bytes {1,0,0,0}
        // give 1 here but 16777216 big-endian.
        return (bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8) | ((bytes[offset + 2] & 255) << 16) | (bytes[offset + 3] << 24);
    }

    public static int readIntBigEndian(byte[] bytes, int offset) {
        return (bytes[offset + 3] & 255) | (bytes[offset] << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8);
    }

    /**
     * Each writer stores bytes in the same order its matching reader expects, so a write followed
     * by a read of the same order gives the value back.
     */
    public static void writeIntBigEndian(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) (value >>> 24);
        bytes[offset + 1] = (byte) (value >>> 16);
        bytes[offset + 2] = (byte) (value >>> 8);
        bytes[offset + 3] = (byte) value;
    }

    public static void writeIntLittleEndian(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) value;
        bytes[offset + 1] = (byte) (value >>> 8);
        bytes[offset + 2] = (byte) (value >>> 16);
        bytes[offset + 3] = (byte) (value >>> 24);
    }
}
