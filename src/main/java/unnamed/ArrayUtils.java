/*
 * Static helpers for sorted primitive arrays and array sizing. The binary searches look only at
 * the first size elements and return either the index of a match or the bitwise complement of the
 * insertion point. The sizing methods round a request up to a power of two minus 12 bytes, and
 * objectsEqual uses Kotlin's null-aware equality.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ArrayUtils {
  public static final int[] EMPTY_INTS = new int[0];
  public static final long[] EMPTY_LONGS = new long[0];
  public static final Object[] EMPTY_OBJECTS = new Object[0];

  public static final int binarySearchInts(int[] array, int size, int value) {
    Intrinsics.checkNotNull(array, "array");
    int low = 0;
    int high = size - 1;
    while (low <= high) {
      // The unsigned shift halves the sum correctly even when low + high overflows int.
      int mid = (low + high) >>> 1;
      int midValue = array[mid];
      if (midValue < value) {
        low = mid + 1;
      } else if (midValue <= value) {
        return mid;
      } else {
        high = mid - 1;
      }
    }
    // Example: searching for 4 in {1, 3, 5} ends with low = 2 and returns ~2 = -3, so a caller
    // gets the insertion point back as ~result.
    return ~low;
  }

  public static final int binarySearchLongs(long[] array, int size, long value) {
    Intrinsics.checkNotNull(array, "array");
    int low = 0;
    int high = size - 1;
    while (low <= high) {
      int mid = (low + high) >>> 1;
      long midValue = array[mid];
      if (midValue < value) {
        low = mid + 1;
      } else if (midValue <= value) {
        return mid;
      } else {
        high = mid - 1;
      }
    }
    return ~low;
  }

  public static final int idealByteArraySize(int need) {
    for (int bits = 4; bits < 32; bits++) {
      int size = (1 << bits) - 12;
      if (need <= size) {
        return size;
      }
    }
    return need;
  }

  public static final int idealIntArraySize(int need) {
    // Example: 10 ints need 40 bytes, which rounds up to 64 - 12 = 52 bytes, giving 13 ints.
    return idealByteArraySize(need * 4) / 4;
  }

  public static final int idealLongArraySize(int need) {
    return idealByteArraySize(need * 8) / 8;
  }

  public static final boolean objectsEqual(Object first, Object second) {
    return Intrinsics.areEqual(first, second);
  }
}
