/*
 * Holds a set of non-null objects in an open-addressing table with linear probing. The table
 * length is treated as a power of two, so a bit mask replaces modulo. add puts a key in the first
 * free slot at or after its hashed home and doubles the table once size reaches the threshold.
 * remove shifts later entries of the same probe run back so that lookups never stop early at a
 * gap. toArray returns the live backing table, empty slots included.
 */
package unnamed;

public final class ObjectHashSet<T> {
    public T[] table;
    public int size;
    public final float loadFactor;
    public int threshold;
    public int mask;

    public ObjectHashSet() {
        this(16, 0.75f);
    }

    public static int hash(int x) {
        // Multiplying mixes the bits, and the xor folds the high half into the low half, because
        // only the low bits survive the mask.
        x *= -1640531527;
        return x ^ x >>> 16;
    }

    public boolean shiftBack(int pos, T[] keyTable, int mask) {
        --size;

        while (true) {
            int next = pos + 1;

            while (true) {
                next &= mask;
                T curr = keyTable[next];
                if (curr == null) {
                    keyTable[pos] = null;
                    return true;
                }

                int ideal = hash(curr.hashCode()) & mask;
                // Moves the entry at next into the gap at pos only if its home slot does not lie
                // cyclically within (pos, next]. Otherwise moving it would put it before its home,
                // and lookups would miss it.
                if (pos <= next ? pos >= ideal || ideal > next : pos >= ideal && ideal > next) {
                    keyTable[pos] = curr;
                    pos = next;
                    break;
                }
                next++;
            }
        }
    }


    public void rehash() {
        T[] oldKeyTable = table;
        int oldIndex = oldKeyTable.length;
        int newMask;
        int newCapacity;

        newMask = (newCapacity = oldKeyTable.length << 1) - 1;

        Object[] keyTable = new Object[newCapacity];
        // Runs once per stored entry and scans the old table from the end, skipping empty slots
        // until each entry is found and reinserted.
        for (int i = size; i-- > 0; ) {
            while (true) {
                Object key;
                if ((key = oldKeyTable[--oldIndex]) != null) {
                    int slot = hash(key.hashCode()) & newMask;
                    for (; keyTable[slot] != null; slot = slot + 1 & newMask) {
                    }
                    keyTable[slot] = oldKeyTable[oldIndex];
                    break;
                }
            }
        }
        this.mask = newMask;
        this.threshold = (int) (newCapacity * loadFactor);
        table = (T[]) keyTable;
    }

    public boolean add(T key) {
        final T[] table = this.table;
        final int mask = this.mask;

        // A null key fails here on hashCode, so nulls can never be stored; null marks an empty
        // slot.
        int slot = hash(key.hashCode()) & mask;
        T curr = table[slot];

        if (curr != null) {
            if (curr.equals(key)) {
                return false;
            }

            do {
                slot = slot + 1 & mask;
            } while ((curr = table[slot]) != null && !curr.equals(key));
            if (curr != null) {
                return false;
            }
        }

        table[slot] = key;
        // Example: capacity 16 at load 0.75 gives threshold 12. The 12th insert doubles the table
        // to 32 with threshold 24.
        if (++size >= threshold) {
            rehash();
        }

        return true;
    }

    public Object[] toArray() {
            return table;
    }

    public ObjectHashSet(int initialCapacity, float loadFactor) {
            this.loadFactor = loadFactor;
            int capacity = PowerOfTwoUtil.nextPowerOfTwo(initialCapacity);
            mask = capacity - 1;
            threshold = (int) (loadFactor * capacity);
            table = (T[]) new Object[capacity];
    }

    public boolean remove(T key) {
        T[] table = this.table;
        int mask = this.mask;
        int slot = hash(key.hashCode()) & mask;

        T curr = table[slot];
        if (curr == null) {
            return false;
        }

        if (curr.equals(key)) {
            return shiftBack(slot, table, mask);
        }

        do {
            slot = slot + 1 & mask;
        } while ((curr = table[slot]) != null && !curr.equals(key));

        if (curr != null) {
            return shiftBack(slot, table, mask);
        }
        return false;
    }

    public int getSize() {
        return  size;
    }
}
