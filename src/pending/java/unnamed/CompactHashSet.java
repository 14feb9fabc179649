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

public class CompactHashSet<E> extends AbstractSet<E> implements Serializable {
    public transient Object table;
    public transient int[] nextIndices;
    public transient Object[] entries;
    public transient int hashBits;
    public transient int elementCount;

    public CompactHashSet(int expectedSize) {
        this.initCapacity(expectedSize);
    }

    public static <E> CompactHashSet<E> create(int expectedSize) {
        return new CompactHashSet(expectedSize);
    }

    public void initCapacity(int expectedSize) {
        Preconditions3.checkArgument(expectedSize >= 0, "Expected size must be >= 0");
        this.hashBits = Ints.constrainToRange(expectedSize, 1, 1073741823);
    }

    public void linkEntry(int entryIndex, E entry, int hash, int mask) {
        this.setNext(entryIndex, HashStorage.withBits(hash, 0, mask));
        this.setEntry(entryIndex, entry);
    }

    public final int resize(int oldMask, int newSize, int targetHash, int targetEntry) {
        Object newTable = HashStorage.createTable(newSize);
        int newMask = newSize - 1;
        if (targetEntry != 0) {
            HashStorage.tableSet(newTable, targetHash & newMask, targetEntry + 1);
        }

        Object oldTable = this.tableObject();
        int[] nexts = this.nextArray();

        for (int i = 0; i <= oldMask; ++i) {
            int oldIndex = HashStorage.tableGet(oldTable, i);

            while (oldIndex != 0) {
                int oldEntryIndex = oldIndex - 1;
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

        this.table = newTable;
        this.setHashBits(newMask);
        return newMask;
    }

    @Override
    public boolean add(E object) {
        if (this.isUninitialized()) {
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
                    if (HashStorage.hashPrefix(entry, mask) == hashPrefix && ObjectUtil.areEqual(object, entriesArray[entryIndex])) {
                        return false;
                    }

                    next = HashStorage.getNext(entry, mask);
                    ++entryCount;
                    if (next == 0) {
                        if (entryCount >= 9) {
                            return this.convertToSetTable().add(object);
                        }

                        if (newSize <= mask) {
                            entriesNexts[entryIndex] = HashStorage.withBits(entry, newSize, mask);
                        } else {
                            mask = this.resize(mask, HashStorage.doubledSize(mask), objectHash, newEntryIndex);
                        }
                        break;
                    }
                }
            }

            this.ensureCapacity(newSize);
            this.linkEntry(newEntryIndex, object, objectHash, mask);
            this.elementCount = newSize;
            this.incrementModCount();
            return true;
        }
    }

    public final Set<E> newLinkedSet(int expectedSize) {
        return new LinkedHashSet(expectedSize, 1.0F);
    }

    public boolean isUninitialized() {
        return this.table == null;
    }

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
        this.hashBits += 32;
    }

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
            int newLength = Math.min(1073741823, length + Math.max(1, length >>> 1) | 1);
            if (newLength != length) {
                this.resizeArrays(newLength);
            }
        }

    }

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
            int tableIndex = HashUtils2.hashOf(objectToRemove) & mask;
            int nextEntryPlusOne = HashStorage.tableGet(table, tableIndex);
            int lastEntryPlusOne = oldSize;
            int newEntryPlusOne;
            if (nextEntryPlusOne == oldSize) {
                HashStorage.tableSet(table, tableIndex, entryIndex + 1);
                return;
            }

            do {
                newEntryPlusOne = nextEntryPlusOne;
                nextEntryPlusOne = HashStorage.getNext(entriesNexts[nextEntryPlusOne - 1], mask);
            } while(nextEntryPlusOne != lastEntryPlusOne);

            entriesNexts[newEntryPlusOne - 1] = HashStorage.withBits(entriesNexts[newEntryPlusOne - 1], entryIndex + 1, mask);
        } else {
            entriesArray[entryIndex] = null;
            entriesNexts[entryIndex] = 0;
        }

    }

    public int firstIndex() {
        return this.isEmpty() ? -1 : 0;
    }

    public int nextIndex(int currentIndex) {
        ++currentIndex;
        return currentIndex < this.elementCount ? currentIndex : -1;
    }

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
        return delegate != null ? delegate.iterator() : new Iterator<E>() {
            public int expectedModCount;
            public int nextIndex;
            public int currentIndex;

            {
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

            public void incrementExpectedModCount() {
                this.expectedModCount += 32;
            }

            public void remove() {
                this.checkForComodification();
                IterationChecks.checkState(this.currentIndex >= 0);
                this.incrementExpectedModCount();
                CompactHashSet.this.remove(CompactHashSet.elementAt(CompactHashSet.this, this.currentIndex));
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
            return delegate != null ? delegate.toArray() : Arrays.copyOf(this.entryArray(), this.elementCount);
        }
    }

    @Override
    public <T> T[] toArray(T[] a) {
        if (this.isUninitialized()) {
            if (a.length > 0) {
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
                this.hashBits = Ints.constrainToRange(this.size(), 3, 1073741823);
                delegate.clear();
                this.table = null;
                this.elementCount = 0;
            } else {
                Arrays.fill(this.entryArray(), 0, this.elementCount, (Object)null);
                HashStorage.clearTable(this.tableObject());
                Arrays.fill(this.nextArray(), 0, this.elementCount, 0);
                this.elementCount = 0;
            }

        }
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        stream.writeInt(this.size());
        Iterator it = this.iterator();

        while(it.hasNext()) {
            E e = (E) it.next();
            stream.writeObject(e);
        }

    }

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

    public Set<E> backingSet() {
        return this.table instanceof Set ? (Set)this.table : null;
    }

    public final Object tableObject() {
        return Objects.requireNonNull(this.table);
    }

    public final int[] nextArray() {
        return (int[])((int[])Objects.requireNonNull(this.nextIndices));
    }

    public final Object[] entryArray() {
        return (Object[])((Object[])Objects.requireNonNull(this.entries));
    }

    public static int hashBitsOf(CompactHashSet<?> set) {
        return set.hashBits;
    }

    public static Object elementAt(CompactHashSet<?> set, int index) {
        return set.entryAt(index);
    }
}
