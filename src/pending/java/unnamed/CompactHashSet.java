/*
 * A hash set that keeps its elements densely in an array in insertion order, with a bucket table
 * and a parallel int array chaining entries per bucket; heads and links are 1-based, so 0 means
 * empty. Each link word also stores high hash bits, so lookups skip equals on mismatching entries
 * and resize never recomputes hashes. hashBits packs the table-size exponent in its low five bits
 * and a modification counter above them, which iterators check. When a chain grows too long, the
 * set moves into a LinkedHashSet kept in table and delegates to it until clear.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.Collection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class CompactHashSet<E> extends AbstractSet<E> implements Serializable {
    /**
     * Null before allocation, the bucket table from HashStorage.createTable while in compact form,
     * or a Set after conversion; backingSet tells the last two apart.
     */
    public transient Object table;
    /**
     * One word per entry, holding that entry's high hash bits and the 1-based index of the next
     * entry in its chain (0 ends it), split apart under the current mask.
     */
    public transient int[] nextIndices;
    /**
     * Elements occupy indices 0 to elementCount-1 with no gaps, because removal moves the last
     * element into the hole.
     */
    public transient Object[] entries;
    /**
     * Before allocation this holds the expected size. Afterwards the low five bits are the number
     * of mask bits, and the higher bits count modifications in steps of 32.
     */
    public transient int hashBits;
    /**
     * The count of used entries in compact form; size ignores it once the set delegates.
     */
    public transient int elementCount;

    public CompactHashSet(int expectedSize) {
        this.initCapacity(expectedSize);
    }

    public static <E> CompactHashSet<E> create(int expectedSize) {
        return new CompactHashSet(expectedSize);
    }

    public void initCapacity(int expectedSize) {
        Preconditions3.checkArgument(expectedSize >= 0, "Expected size must be >= 0");
        // Clamped to at least 1 and held in hashBits until allocateArrays reads it as the array
        // length.
        this.hashBits = Ints.constrainToRange(expectedSize, 1, 1073741823);
    }

    /**
     * The next link is written as 0, so the new entry ends its bucket chain.
     */
    public void linkEntry(int entryIndex, E entry, int hash, int mask) {
        this.setNext(entryIndex, HashStorage.withBits(hash, 0, mask));
        this.setEntry(entryIndex, entry);
    }

    /**
     * Rebuilds the bucket table at newSize without touching entries. For each old chain, an
     * entry's new bucket is its old bucket index OR'd with its stored high bits, masked by the new
     * mask. The entry is pushed onto the front of that bucket, and its link word is re-split under
     * the new mask. For example, with an old mask of 7, bucket 5 and stored bits 8, the entry
     * moves to bucket 13 under mask 15. The new mask is returned and also recorded in hashBits.
     */
    public final int resize(int oldMask, int newSize, int targetHash, int targetEntry) {
        Object newTable = HashStorage.createTable(newSize);
        int newMask = newSize - 1;
        // The target entry is placed first, so the entries pushed in front of it later leave it at
        // the tail; its own link word is written afterwards by linkEntry.
        if (targetEntry != 0) {
            HashStorage.tableSet(newTable, targetHash & newMask, targetEntry + 1);
        }

        Object oldTable = this.tableObject();
        int[] nexts = this.nextArray();

        for (int i = 0; i <= oldMask; ++i) {
            int oldIndex = HashStorage.tableGet(oldTable, i);

            while (oldIndex != 0) {
                int oldEntryIndex = oldIndex - 1;
                // The old link word is read before the overwrite below, because the walk continues
                // from its next bits.
                int nextValue = nexts[oldEntryIndex];
                int hashPrefix = HashStorage.hashPrefix(nextValue, oldMask);
                int newSlot = i | hashPrefix;
                int slot = newSlot & newMask;
                int newIndex = HashStorage.tableGet(newTable, slot);
                HashStorage.tableSet(newTable, slot, oldIndex);
                nexts[oldEntryIndex] = HashStorage.withBits(newSlot, newIndex, newMask);
                oldIndex = HashStorage.getNext(nextValue, oldMask);
            }
        }

        // The table and mask are swapped in only after every chain has moved.
        this.table = newTable;
        this.setHashBits(newMask);
        return newMask;
    }

    /**
     * A duplicate returns false. Otherwise the new element takes index elementCount and is linked
     * as the bucket head if the bucket is empty, or after the chain's tail. The table grows when
     * the new 1-based index would exceed the mask: with mask 7, adding the eighth element (newSize
     * 8) triggers resize.
     */
    @Override
    public boolean add(E object) {
        if (this.isUninitialized()) {
            // The first add allocates lazily from the expected size stored in hashBits.
            this.allocateArrays();
        }

        Set<E> delegate = this.backingSet();
        if (delegate != null) {
            return delegate.add(object);
        } else {
            int[] entriesNexts = this.nextArray();
            Object[] entriesArray = this.entryArray();
            int newEntryIndex = this.elementCount;
            int newSize = newEntryIndex + 1;
            int objectHash = HashUtils2.hashOf(object);
            int mask = this.hashMask();
            int tableIndex = objectHash & mask;
            int next = HashStorage.tableGet(this.tableObject(), tableIndex);
            if (next == 0) {
                if (newSize <= mask) {
                    // Stores the 1-based index of the entry about to be written at newEntryIndex.
                    HashStorage.tableSet(this.tableObject(), tableIndex, newSize);
                } else {
                    mask = this.resize(mask, HashStorage.doubledSize(mask), objectHash, newEntryIndex);
                }
            } else {
                int hashPrefix = HashStorage.hashPrefix(objectHash, mask);
                int entryCount = 0;

                while (true) {
                    int entryIndex = next - 1;
                    int entry = entriesNexts[entryIndex];
                    // The stored high bits are compared first, so equals runs only on entries
                    // whose prefix matches.
                    if (HashStorage.hashPrefix(entry, mask) == hashPrefix && ObjectUtil.areEqual(object, entriesArray[entryIndex])) {
                        return false;
                    }

                    next = HashStorage.getNext(entry, mask);
                    ++entryCount;
                    if (next == 0) {
                        // Reaching the end of a chain of nine or more entries with no match
                        // switches the whole set to a LinkedHashSet, and the element is added
                        // there.
                        if (entryCount >= 9) {
                            return this.convertToSetTable().add(object);
                        }

                        if (newSize <= mask) {
                            // Points the old tail at the new entry by replacing only its next
                            // bits.
                            entriesNexts[entryIndex] = HashStorage.withBits(entry, newSize, mask);
                        } else {
                            mask = this.resize(mask, HashStorage.doubledSize(mask), objectHash, newEntryIndex);
                        }
                        break;
                    }
                }
            }

            // Uses mask as it stands after any resize, so the stored high bits match the current
            // table.
            this.ensureCapacity(newSize);
            this.linkEntry(newEntryIndex, object, objectHash, mask);
            this.elementCount = newSize;
            // Any successful insert bumps the counter, which invalidates open iterators.
            this.incrementModCount();
            return true;
        }
    }

    /**
     * A load factor of 1.0 with the current bucket count as capacity; compact form keeps
     * elementCount at or below the mask, so the copy never needs to grow.
     */
    public final Set<E> newLinkedSet(int expectedSize) {
        return new LinkedHashSet(expectedSize, 1.0F);
    }

    public boolean isUninitialized() {
        return this.table == null;
    }

    /**
     * Copies elements in index order into a linked set, which keeps the iteration order. It then
     * drops the compact arrays and bumps the counter so open iterators fail. elementCount is left
     * unchanged because size reads the delegate from now on.
     */
    public Set<E> convertToSetTable() {
        Set<E> newTable = this.newLinkedSet(this.hashMask() + 1);

        for (int i = this.firstIndex(); i >= 0; i = this.nextIndex(i)) {
            newTable.add(this.entryAt(i));
        }

        this.table = newTable;
        this.nextIndices = null;
        this.entries = null;
        this.incrementModCount();
        return newTable;
    }

    public void incrementModCount() {
        // Adding 32 leaves the low five size bits intact.
        this.hashBits += 32;
    }

    /**
     * Rounds the expected size in hashBits up to a table size with tableSizeFor and records that
     * table's mask bits in hashBits. Both entry arrays are sized to exactly the expected size. It
     * may only be called while the set is uninitialized.
     */
    public int allocateArrays() {
        Preconditions3.checkState(this.isUninitialized(), "Arrays already allocated");
        int expectedSize = this.hashBits;
        int buckets = HashStorage.tableSizeFor(expectedSize);
        this.table = HashStorage.createTable(buckets);
        this.setHashBits(buckets - 1);
        this.nextIndices = new int[expectedSize];
        this.entries = new Object[expectedSize];
        return expectedSize;
    }

    public final void setHashBits(int value) {
        // For a mask of 7, bits is 3, so hashMask later returns (1 << 3) - 1 = 7.
        int bits = 32 - Integer.numberOfLeadingZeros(value);
        this.hashBits = HashStorage.withBits(this.hashBits, bits, 31);
    }

    public final int hashMask() {
        return (1 << (this.hashBits & 31)) - 1;
    }

    public void resizeArrays(int newCapacity) {
        this.nextIndices = Arrays.copyOf(this.nextArray(), newCapacity);
        this.entries = Arrays.copyOf(this.entryArray(), newCapacity);
    }

    public final void ensureCapacity(int minCapacity) {
        int length = this.nextArray().length;
        if (minCapacity > length) {
            // Grows by half, forces the result odd and caps it at 1073741823: a length of 4
            // becomes (4 + 2) | 1 = 7, and a length of 1 becomes 3.
            int newLength = Math.min(1073741823, length + Math.max(1, length >>> 1) | 1);
            // At the cap the length no longer changes, so no copy is made.
            if (newLength != length) {
                this.resizeArrays(newLength);
            }
        }

    }

    /**
     * findEntry reports -1 when the element is absent. removeAt runs before elementCount is
     * decremented, because it reads size to find the last entry.
     */
    @Override
    public boolean remove(Object object) {
        if (this.isUninitialized()) {
            return false;
        } else {
            Set<E> delegate = this.backingSet();
            if (delegate != null) {
                return delegate.remove(object);
            } else {
                int mask = this.hashMask();
                int index = HashStorage.findEntry(object, (Object) null, mask, this.tableObject(), this.nextArray(), this.entryArray(), (Object[]) null);
                if (index == -1) {
                    return false;
                } else {
                    this.removeAt(index, mask);
                    --this.elementCount;
                    this.incrementModCount();
                    return true;
                }
            }
        }
    }

    /**
     * Keeps entries dense by moving the last entry into entryIndex. It then repoints whichever
     * link held the last entry's 1-based index (oldSize) to entryIndex + 1. With three entries,
     * removing index 0 copies entry 2 into slot 0, and the link that held 3 now holds 1.
     */
    public void removeAt(int entryIndex, int mask) {
        Object table = this.tableObject();
        int[] entriesNexts = this.nextArray();
        Object[] entriesArray = this.entryArray();
        int oldSize = this.size();
        int lastEntryIndex = oldSize - 1;
        if (entryIndex < lastEntryIndex) {
            Object objectToRemove = entriesArray[entryIndex] = entriesArray[lastEntryIndex];
            entriesArray[lastEntryIndex] = null;
            entriesNexts[entryIndex] = entriesNexts[lastEntryIndex];
            entriesNexts[lastEntryIndex] = 0;
            // The moved element is rehashed to find the bucket whose chain leads to it.
            int tableIndex = HashUtils2.hashOf(objectToRemove) & mask;
            int nextEntryPlusOne = HashStorage.tableGet(table, tableIndex);
            int lastEntryPlusOne = oldSize;
            int newEntryPlusOne;
            // When the moved entry heads its bucket, only the table slot changes.
            if (nextEntryPlusOne == oldSize) {
                HashStorage.tableSet(table, tableIndex, entryIndex + 1);
                return;
            }

            // Otherwise the walk follows the chain until it finds the entry whose next is oldSize;
            // the moved entry must be reachable from this bucket.
            do {
                newEntryPlusOne = nextEntryPlusOne;
                nextEntryPlusOne = HashStorage.getNext(entriesNexts[nextEntryPlusOne - 1], mask);
            } while(nextEntryPlusOne != lastEntryPlusOne);

            entriesNexts[newEntryPlusOne - 1] = HashStorage.withBits(entriesNexts[newEntryPlusOne - 1], entryIndex + 1, mask);
        } else {
            // Removing the last entry only clears its two slots.
            entriesArray[entryIndex] = null;
            entriesNexts[entryIndex] = 0;
        }

    }

    public int firstIndex() {
        return this.isEmpty() ? -1 : 0;
    }

    /**
     * Indices run from 0 to elementCount-1, and -1 marks the end.
     */
    public int nextIndex(int currentIndex) {
        ++currentIndex;
        return currentIndex < this.elementCount ? currentIndex : -1;
    }

    /**
     * Steps back one slot, because removeAt has moved the last element into the removed slot and
     * the iterator must visit it.
     */
    public int previousIndex(int previousIndex, int removedIndex) {
        --previousIndex;
        return previousIndex;
    }

    @Override
    public boolean isEmpty() {
        return this.size() == 0;
    }

    @Override
    public Iterator<E> iterator() {
        Set<E> delegate = this.backingSet();
        // A delegating set hands out its own iterator. The compact one walks entry indices and
        // compares hashBits with the value captured at creation.
        return delegate != null ? delegate.iterator() : new Iterator<E>() {
            public int expectedModCount;
            public int nextIndex;
            public int currentIndex;

            {
                // The snapshot includes the size bits, so a resize also counts as a modification.
                this.expectedModCount = CompactHashSet.hashBitsOf(CompactHashSet.this);
                this.nextIndex = CompactHashSet.this.firstIndex();
                this.currentIndex = -1;
            }

            public final void checkForComodification() {
                if (CompactHashSet.hashBitsOf(CompactHashSet.this) != this.expectedModCount) {
                    throw new ConcurrentModificationException();
                }
            }

            public boolean hasNext() {
                return this.nextIndex >= 0;
            }

            public E next() {
                this.checkForComodification();
                if (!this.hasNext()) {
                    throw new NoSuchElementException();
                } else {
                    this.currentIndex = this.nextIndex;
                    E result = (E) CompactHashSet.elementAt(CompactHashSet.this, this.nextIndex);
                    this.nextIndex = CompactHashSet.this.nextIndex(this.nextIndex);
                    return result;
                }
            }

            // The iterator's own removal bumps hashBits by 32, so the expected value is raised
            // first to stay in step.
            public void incrementExpectedModCount() {
                this.expectedModCount += 32;
            }

            public void remove() {
                this.checkForComodification();
                // One remove is allowed per next call; a currentIndex of -1 means none is pending.
                IterationChecks.checkState(this.currentIndex >= 0);
                this.incrementExpectedModCount();
                CompactHashSet.this.remove(CompactHashSet.elementAt(CompactHashSet.this, this.currentIndex));
                // After next returns index 2, nextIndex is 3. Removal moves the last element into
                // slot 2, and nextIndex becomes 2 so that element is not skipped. If index 2 was
                // the last one, nextIndex goes from -1 to -2 and hasNext stays false.
                this.nextIndex = CompactHashSet.this.previousIndex(this.nextIndex, this.currentIndex);
                this.currentIndex = -1;
            }
        };
    }

    @Override
    public Object[] toArray() {
        if (this.isUninitialized()) {
            return new Object[0];
        } else {
            Set<E> delegate = this.backingSet();
            // Entries are dense, so the first elementCount slots hold every element in iteration
            // order.
            return delegate != null ? delegate.toArray() : Arrays.copyOf(this.entryArray(), this.elementCount);
        }
    }

    @Override
    public <T> T[] toArray(T[] a) {
        if (this.isUninitialized()) {
            if (a.length > 0) {
                // Writes the null terminator that the Collection.toArray contract asks for when
                // the array has room left.
                a[0] = null;
            }

            return a;
        } else {
            Set<E> delegate = this.backingSet();
            return delegate != null ? delegate.toArray(a) : ArrayCopies.copyToArray(this.entryArray(), 0, this.elementCount, a);
        }
    }

    @Override
    public boolean contains(Object object) {
        if (this.isUninitialized()) {
            return false;
        } else {
            Set<E> delegate = this.backingSet();
            if (delegate != null) {
                return delegate.contains(object);
            } else {
                int hash = HashUtils2.hashOf(object);
                int mask = this.hashMask();
                int next = HashStorage.tableGet(this.tableObject(), hash & mask);
                if (next == 0) {
                    return false;
                } else {
                    int hashPrefix = HashStorage.hashPrefix(hash, mask);

                    do {
                        int entryIndex = next - 1;
                        int nextEntryIndex = this.nextOf(entryIndex);
                        if (HashStorage.hashPrefix(nextEntryIndex, mask) == hashPrefix && ObjectUtil.areEqual(object, this.entryAt(entryIndex))) {
                            return true;
                        }

                        next = HashStorage.getNext(nextEntryIndex, mask);
                    } while(next != 0);

                    return false;
                }
            }
        }
    }

    @Override
    public void clear() {
        if (!this.isUninitialized()) {
            this.incrementModCount();
            Set<E> delegate = this.backingSet();
            if (delegate != null) {
                // Delegation ends here. The set returns to uninitialized, with the old size (at
                // least 3) stored as the next expected size, so the next add rebuilds compact
                // arrays.
                this.hashBits = Ints.constrainToRange(this.size(), 3, 1073741823);
                delegate.clear();
                this.table = null;
                this.elementCount = 0;
            } else {
                // Compact clear keeps the array capacity and table size, and resets only the used
                // entry slots.
                Arrays.fill(this.entryArray(), 0, this.elementCount, (Object)null);
                HashStorage.clearTable(this.tableObject());
                Arrays.fill(this.nextArray(), 0, this.elementCount, 0);
                this.elementCount = 0;
            }

        }
    }

    /**
     * Writes the element count and then each element in iteration order; every field is transient,
     * so nothing else of the set is stored.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        stream.writeInt(this.size());
        Iterator it = this.iterator();

        while(it.hasNext()) {
            E e = (E) it.next();
            stream.writeObject(e);
        }

    }

    /**
     * A negative count is rejected. Otherwise the count seeds the expected size and every element
     * is re-added, which rebuilds the compact arrays and table.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        int size = stream.readInt();
        if (size < 0) {
            throw new InvalidObjectException("Invalid size: " + size);
        } else {
            this.initCapacity(size);

            for(int i = 0; i < size; ++i) {
                E e = (E) stream.readObject();
                this.add(e);
            }

        }
    }

    public final int nextOf(int entryIndex) {
        return this.nextArray()[entryIndex];
    }

    public final void setNext(int entryIndex, int nextIndex) {
        this.nextArray()[entryIndex] = nextIndex;
    }

    public final E entryAt(int entryIndex) {
        return (E) this.entryArray()[entryIndex]; // unchecked cast
    }

    public final void setEntry(int entryIndex, E entry) {
        this.entryArray()[entryIndex] = entry;
    }

    @Override
    public int size() {
        Set<E> delegate = this.backingSet();
        return delegate != null ? delegate.size() : this.elementCount;
    }

    /**
     * Non-null from convertToSetTable until a clear resets the table.
     */
    public Set<E> backingSet() {
        return this.table instanceof Set ? (Set)this.table : null;
    }

    /**
     * Throws NullPointerException before allocation; nextArray and entryArray also throw after
     * conversion to a delegate.
     */
    public final Object tableObject() {
        return Objects.requireNonNull(this.table);
    }

    public final int[] nextArray() {
        return (int[])((int[])Objects.requireNonNull(this.nextIndices));
    }

    public final Object[] entryArray() {
        return (Object[])((Object[])Objects.requireNonNull(this.entries));
    }

    /**
     * Static accessor that lets the anonymous iterator read the counter.
     */
    public static int hashBitsOf(CompactHashSet<?> set) {
        return set.hashBits;
    }

    public static Object elementAt(CompactHashSet<?> set, int index) {
        return set.entryAt(index);
    }

    /**
     * A set stored as two parallel arrays of element hash codes and elements. Lookups use
     * ArraySetUtils, which returns a match index or the complement of an insertion point. Inserts
     * and removals shift the tail to keep entries at those positions. Resizing paths compare the
     * size before and after and throw ConcurrentModificationException on a mismatch.
     */
    public static final class ArraySet<E> implements Collection<E>, Set<E>, BaseMarker2 {

        /**
         * Both arrays start as shared empty arrays. ArraySetUtils.ensureCapacity must install
         * fresh ones, because callers copy the old contents into them afterwards.
         */
        public int[] hashes = ArrayUtils.EMPTY_INTS;

        public Object[] elements = ArrayUtils.EMPTY_OBJECTS;

        /**
         * The number of used slots; capacity is hashes.length.
         */
        public int mSize;

        public final E valueAt(int index) {
            return (E) getElements()[index];
        }

        /**
         * Null is stored with hash 0. A non-negative lookup result means the element is already
         * present; a negative result is complemented to give the insertion index.
         */
        @Override
        public boolean add(E element) {
            int index;
            int hash;

            int oldSize = getSize();
            if (element == null) {
                index = ArraySetUtils.indexOfNull(this);
                hash = 0;
            } else {
                hash = element.hashCode();
                index = ArraySetUtils.indexOfElement(this, element, hash);
            }
            if (index >= 0) {
                return false;
            } else {
                index = ~index;
            }
            // Grows only when full: to 4 below 4 elements, to 8 for 4 to 7, and otherwise to 1.5
            // times the size, so 8 elements grow to 12.
            if (oldSize >= getHashes().length) {
                int n = 4;
                if (oldSize >= 8) {
                    n = oldSize + (oldSize >> 1);
                } else if (oldSize >= 4) {
                    n = 8;
                }

                int[] oldHashes = getHashes();
                Object[] oldElements = getElements();

                ArraySetUtils.ensureCapacity(this, n);

                if (oldSize != getSize()) {
                    throw new ConcurrentModificationException();
                }

                if (getHashes().length == 0) {
                    // do nothing
                } else {
                    ArrayCopier.copyInto(oldHashes, getHashes(), 0, 0, (oldHashes).length, 6, null);
                    ArrayCopier.copyInto(oldElements, getElements(), 0, 0, (int) (oldElements).length, 6, null);
                }
            }

            if (index < oldSize) {
                // Shifts every entry from index onward one slot right to free index.
                ArrayCopier.copyInto(getHashes(), getHashes(), index + 1, index, oldSize);
                ArrayCopier.copyInto(getElements(), getElements(), index + 1, index, oldSize);
            }

            if (oldSize == getSize()) {
                if (index < getHashes().length) {
                    getHashes()[index] = hash;
                    getElements()[index] = element;
                    setSize(getSize() + 1);
                    return true;
                }
            }

            throw new ConcurrentModificationException();
        }

        /**
         * Grows once up front for the worst case, then adds each element, returning true if any
         * was new.
         */
        @Override
        public boolean addAll(Collection<? extends E> elements) {
            Intrinsics.checkNotNullParameter(elements, "elements");
            ensureCapacity(getSize() + elements.size());
            boolean added = false;

            for (E element : elements) {
                added |= this.add(element);
            }

            return added;
        }

        @Override
        public void clear() {
            if (getSize() != 0) {
                setHashes(ArrayUtils.EMPTY_INTS);
                setElements(ArrayUtils.EMPTY_OBJECTS);
                setSize(0);
            }

            if (getSize() != 0) {
                throw new ConcurrentModificationException();
            }
        }

        @Override
        public boolean contains(Object element) {
            return this.indexOf(element) >= 0;
        }

        @Override
        public boolean containsAll(Collection<? extends Object> elements) {
            Intrinsics.checkNotNullParameter(elements, "elements");
            for (Object element : elements) {
                if (!contains(element)) return false;
            }
            return true;
        }

        /**
         * Equal to any Set with the same size that contains every element. A NullPointerException
         * or ClassCastException from the other set's contains counts as not equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Set) {
                if (size() != ((Set) obj).size()) {
                    return false;
                }
                try {
                    int elementSize = getSize();
                    for (int i = 0; i < elementSize; i++) {
                        E element = valueAt(i);
                        if (!((Set) obj).contains(element)) {
                            return false;
                        }
                    }
                    return true;
                } catch (NullPointerException | ClassCastException e) {
                    return false;
                }
            }
            return false;
        }

        /**
         * Sums the stored hashes, with null counting as 0, which matches the Set rule of summing
         * element hash codes.
         */
        @Override
        public int hashCode() {
            int hashResult = 0;
            int elementSize = getSize();
            int[] innerHashes = getHashes();

            for (int i = 0; i < elementSize; i++) {
                hashResult += innerHashes[i];
            }

            return hashResult;
        }

        @Override
        public boolean isEmpty() {
            return getSize() <= 0;
        }

        @Override
        public Iterator<E> iterator() {
            return new ElementIterator();
        }

        @Override
        public final Object[] toArray() {
            return ArrayCopier.copyOfRange(this.elements, 0, this.mSize);
        }

        @SuppressWarnings("unchecked")
        @Override
        public final <T> T[] toArray(T[] array) {
            Intrinsics.checkNotNullParameter(array, "array");
            Object[] result = ArrayFactory.newArray(array, this.mSize);

            ArrayCopier.copyInto(this.elements, result, 0, 0, this.mSize);
            Intrinsics.checkNotNullExpressionValue(result, "result");
            return (T[]) result;
        }

        @Override
        public String toString() {
            if (this.isEmpty()) {
                return "{}";
            } else {
                // Allows 14 characters per element. The set printing itself inside itself shows as
                // (this Set) instead of recursing.
                StringBuilder buffer = new StringBuilder(getSize() * 14);
                buffer.append('{');
                int i = 0;
                for (int count = getSize(); i < count; ++i) {
                    if (i > 0) {
                        buffer.append(", ");
                    }

                    E element = this.valueAt(i);
                    if (element != this) {
                        buffer.append(element);
                    } else {
                        buffer.append("(this Set)");
                    }
                }

                buffer.append('}');
                String result = buffer.toString();
                Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
                return result;
            }
        }

        public int getCount() {
            return mSize;
        }

        public ArraySet(int startCapacity) {
            if (startCapacity > 0) {
                ArraySetUtils.ensureCapacity(this, startCapacity);
            }
        }

        @Override
        public boolean remove(Object element) {
            int index = indexOf(element);
            if (index >= 0) {
                removeAt(index);
                return true;
            }
            return false;
        }

        @Override
        public boolean removeAll(Collection<? extends Object> elements) {
            Intrinsics.checkNotNullParameter(elements, "elements");
            boolean removed = false;

            for (Object element : elements) {
                removed |= remove(element);
            }

            return removed;
        }

        /**
         * Walks from the end, so each removal shifts only elements that have already been checked.
         */
        public boolean retainAll(Collection<? extends Object> objects) {
            Intrinsics.checkNotNullParameter(objects, "elements");

            boolean result = false;
            for (int index = getSize() - 1; index > -1; --index) {
                if (!ReportListCopier.contains(objects, getElements()[index])) {
                    removeAt(index);
                    result = true;
                }
            }

            return result;
        }

        @Override
        public final int size() {
            return getCount();
        }

        public ArraySet() {
            this(0, 1, null);
        }

        /**
         * Default-argument bridge: when bit 1 of mask is set, startCapacity is treated as omitted
         * and becomes 0, which is what the no-arg constructor relies on.
         */
        public ArraySet(int startCapacity, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? 0 : startCapacity);
        }

        public final int indexOf(Object element) {
            return element != null
                    ? ArraySetUtils.indexOfElement(this, element, element.hashCode())
                    : ArraySetUtils.indexOfNull(this);
        }

        /**
         * Removing from a set of one or fewer empties it through clear. Otherwise the arrays
         * shrink when capacity exceeds 8 and the size is below a third of it: to 8, or to 1.5
         * times the size above 8. For example, capacity 30 with 9 elements shrinks to 13. Without
         * a shrink, the tail shifts left in place.
         */
        public final E removeAt(int index) {
            int oldSize = getSize();
            Object result = getElements()[index];
            if (oldSize <= 1) {
                this.clear();
                return (E) result;
            } else {
                int nextSize = oldSize - 1;

                int n = 8;
                if (getHashes().length > 8 && getSize() < getHashes().length / 3) {
                    if (getSize() > 8) {
                        n = getSize() + (getSize() >> 1);
                    }

                    int[] oldHashes = getHashes();
                    Object[] oldObjects = getElements();
                    ArraySetUtils.ensureCapacity(this, n);
                    if (index > 0) {
                        ArrayCopier.copyInto(oldHashes, getHashes(), 0, 0, index, 6, null);
                        ArrayCopier.copyInto(oldObjects, getElements(), 0, 0, index, 6, null);
                    }

                    if (index < nextSize) {
                        // Copies the entries after index into the new arrays, one slot lower.
                        ArrayCopier.copyInto(oldHashes, getHashes(), index, index + 1, oldSize);
                        ArrayCopier.copyInto(oldObjects, getElements(), index, index + 1, oldSize);
                    }
                } else {
                    if (index < nextSize) {
                        ArrayCopier.copyInto(getHashes(), getHashes(), index, index + 1, oldSize);
                        ArrayCopier.copyInto(getElements(), getElements(), index, index + 1, oldSize);
                    }

                    // Only the freed element slot is nulled; hash values past mSize are never
                    // read.
                    getElements()[nextSize] = null;
                }

                if (oldSize != getSize()) {
                    throw new ConcurrentModificationException();
                } else {
                    this.setSize(nextSize);
                    return (E) result;
                }
            }
        }

        public final int getSize() {
            return mSize;
        }

        /**
         * Only grows, copying the existing entries into the larger arrays.
         */
        public final void ensureCapacity(int size) {
            int oldSize = getSize();
            if (getHashes().length < size) {
                int[] oldHashes = getHashes();
                Object[] oldObjects = getElements();
                ArraySetUtils.ensureCapacity(this, size);
                if (getSize() > 0) {
                    ArrayCopier.copyInto(oldHashes, getHashes(), 0, 0, getSize(), 6, null);
                    ArrayCopier.copyInto(oldObjects, getElements(), 0, 0, getSize(), 6, null);
                }
            }

            if (getSize() != oldSize) {
                throw new ConcurrentModificationException();
            }
        }

        public final void setSize(int size) {
            mSize = size;
        }

        public final void setElements(Object[] objects) {
            Intrinsics.checkNotNullParameter(objects, "<set-?>");
            this.elements = objects;
        }

        public final int[] getHashes() {
            return hashes;
        }

        public final void setHashes(int[] ints) {
            Intrinsics.checkNotNullParameter(ints, "<set-?>");
            this.hashes = ints;

        }

        public final Object[] getElements() {
            return this.elements;
        }

        /**
         * Adapts IndexedIterator to this set by reading and removing through index, starting from
         * the size at construction.
         */
        public final class ElementIterator extends IndexedIterator<E> {

            @Override
            public E elementAt(int index) {
                return ArraySet.this.valueAt(index);
            }

            @Override
            public void removeAt(int index) {
                ArraySet.this.removeAt(index);
            }

            public ElementIterator() {
                super(ArraySet.this.getSize());
            }
        }
    }
}
