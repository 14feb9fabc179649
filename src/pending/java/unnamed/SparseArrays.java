/*
 * Helpers for SparseArrayCompat built around one shared tombstone object that marks deleted
 * values. Lookups treat a tombstoned slot as absent. compact removes tombstoned slots while
 * keeping key order, then clears the garbage flag and shrinks size.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SparseArrays {
    public static final Object getTombstone() {
        return tombstone;
    }

    // Drops deleted entries and packs the remaining keys and values to the front.
    public static final <E> void compact(SparseArrayCompat<E> sparseArray) {
        int size = sparseArray.size;
        int[] keys = sparseArray.keys;
        Object[] values = sparseArray.values;
        // i is the next write position and falls behind i2 each time a tombstone is skipped; e.g.
        // keys [1,2,3] with 2 tombstoned end as [1,3], size 2.
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            Object obj = values[i2];
            if (obj != tombstone) {
                if (i2 != i) {
                    keys[i] = keys[i2];
                    values[i] = obj;
                    // Clearing the vacated slot leaves no stale reference beyond the new size.
                    values[i2] = null;
                }
                i++;
            }
        }
        sparseArray.garbage = false;
        sparseArray.size = i;
    }

    public static final void accessCompact(SparseArrayCompat sparseArray) {
        compact(sparseArray);
    }

    public static final <E> E getAt(SparseArrayCompat<E> sparseArrayCompat, int key) {
        Intrinsics.checkNotNullParameter(sparseArrayCompat, "<this>");
        // The binary search assumes keys[0..size) is sorted; a negative index means the key is
        // absent.
        int index = ArrayUtils.binarySearchInts(sparseArrayCompat.keys, sparseArrayCompat.size, key);
        if (index < 0 || sparseArrayCompat.values[index] == tombstone) {
            return null;
        }
        return (E) sparseArrayCompat.values[index];
    }

    /**
     * Compared by identity, so no stored value can be mistaken for it.
     */
    public static final Object tombstone = new Object();
}
