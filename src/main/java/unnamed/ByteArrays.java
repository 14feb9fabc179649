/*
 * Byte array helpers: joining several arrays into one, a long-to-int cast that rejects overflow,
 * and a plain search for a subarray.
 */
package unnamed;

public final class ByteArrays {

    public static byte[] concat(byte[]... arrays) {
        // Summed as a long, so a total beyond int range is rejected by checkedCast instead of
        // wrapping.
        long length = 0;
        for (byte[] array : arrays) {
            length += array.length;
        }
        byte[] result = new byte[checkedCast(length)];
        int resultPos = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, resultPos, array.length);
            resultPos += array.length;
        }
        return result;
    }

    public static int checkedCast(long value) {
        int result = (int) value;
        // Round-trip check: e.g. 2^31 casts to a negative int, which differs from value, so the
        // check fails.
        Preconditions3.checkArgument(
                value == result, "the total number of elements (%s) in the arrays must fit in an int", value);
        return result;
    }

    public static int indexOf(byte[] array, byte[] target) {
        Preconditions3.checkNotNull(array, "array");
        Preconditions3.checkNotNull(target, "target");
        // An empty target matches at index 0, even in an empty array.
        if (target.length == 0) {
            return 0;
        }

        // Tries each start where the target still fits and returns the first full match or -1;
        // e.g. target {2,3} in {1,2,3} gives 1.
        outer:
        for (int i = 0; i < array.length - target.length + 1; i++) {
            for (int j = 0; j < target.length; ++j) {
                if (array[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
