/*
 * Returns a clone of the given array, or a new empty array when it is null.
 */
package unnamed;

public final class ByteArrayUtils {

    public static byte[] copyBytes(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        return bytes.clone();
    }
}
