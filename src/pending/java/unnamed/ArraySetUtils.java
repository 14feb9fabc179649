/*
 * Lookups for an array-backed set that keeps parallel arrays: element hashes from jnn() and
 * elements from hSp(), with the count from instanceof__3(). indexOfElement finds a slot for the
 * hash through findHashSlot, then scans neighbouring slots with the same hash for an equal
 * element. A miss is returned as a negative complement of a position. indexOfNull is this lookup
 * with a null value and hash 0. ensureCapacity creates new arrays of the requested size and passes
 * them to the set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ConcurrentModificationException;

public final class ArraySetUtils {
    public static final <E> int indexOfNull(Xtw<E> set) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        return indexOfElement(set, null, 0);
    }

    public static final <E> void ensureCapacity(Xtw<E> set, int newSize) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        int[] newHashes = new int[newSize];
        Object[] newItems = new Object[newSize];
        set.yio(newHashes);
        set.volatile__3(newItems);
    }

    public static final <E> int findHashSlot(Xtw<E> set, int hash) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        try {
            return Wpw.gGv(set.jnn(), set.instanceof__3(), hash);
        } catch (IndexOutOfBoundsException e) {
            // An index error during the search is reported as a ConcurrentModificationException.
            throw new ConcurrentModificationException();
        }
    }

    public static final <E> int indexOfElement(Xtw<E> set, Object value, int hash) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        int count = set.instanceof__3();
        if (count == 0) {
            // An empty set answers -1 without searching.
            return -1;
        }

        int index = findHashSlot(set, hash);
        if (index < 0) {
            // A negative slot from the search already encodes a miss and is passed through
            // unchanged.
            return index;
        }
        if (Intrinsics.areEqual(value, set.hSp()[index])) {
            return index;
        }

        int nextCandidateIndex;
        int prevCandidateIndex;

        // Search forward from the found index + 1.
        nextCandidateIndex = index + 1;
        // Equal hashes sit next to each other, so the scan stops at the first different hash.
        while (nextCandidateIndex < count && set.jnn()[nextCandidateIndex] == hash) {
            if (Intrinsics.areEqual(value, set.hSp()[nextCandidateIndex])) {
                return nextCandidateIndex;
            }
            nextCandidateIndex++;
        }

        // Then search backward from the found index - 1.
        prevCandidateIndex = index - 1;
        while (prevCandidateIndex >= 0 && set.jnn()[prevCandidateIndex] == hash) {
            if (Intrinsics.areEqual(value, set.hSp()[prevCandidateIndex])) {
                return prevCandidateIndex;
            }
            prevCandidateIndex--;
        }

        // Hashes [3,5,5,7] searching 5: slot 1 misses, the forward scan stops at index 3, the
        // backward scan stops at index 0, and the result is ~3, which is -4.
        return ~nextCandidateIndex;
    }
}
