package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binary-searches a sorted int range, and uses that search to find which segment of a
 * SegmentedBuffer holds a position by looking it up in the buffer's directory.
 */
public final class IntArraySearch {
    public static final int binarySearchFrom(int[] array, int value, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        int high = toIndex - 1;
        int low = fromIndex;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even when low + high overflows.
            int mid = (low + high) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                low = mid + 1;
            } else if (midVal <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        // A miss returns -(insertion point) - 1. Searching 5 in [2,4,8] ends with low = 2 and
        // returns -3.
        return -low - 1;
    }

    public static final int findSegmentIndex(SegmentedBuffer buffer, int pos) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        // Searching pos + 1 lands on the first directory entry above pos, and ~ turns a miss back
        // into its insertion point. With directory [3,7,10] and pos 5, the search for 6 misses at
        // insertion point 1, giving segment 1.
        int binarySearchFrom = binarySearchFrom(buffer.getDirectory(), pos + 1, 0, buffer.getSegments().length);
        return binarySearchFrom < 0 ? ~binarySearchFrom : binarySearchFrom;
    }
}
