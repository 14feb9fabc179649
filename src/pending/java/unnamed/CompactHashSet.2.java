package unnamed;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Set;

/**
 * Set backed by parallel hash and element arrays. Only the first mSize slots are live, and the
 * hash at each index belongs to the element at that index.
 */
public final class CompactHashSet<E> implements Collection<E>, Set<E>, BaseMarker2 {

    public int[] hashes = ArrayUtils.EMPTY_INTS;

    public Object[] elements = ArrayUtils.EMPTY_OBJECTS;

    public int mSize;

    public final E valueAt(int index) {
        return (E) getElements()[index];
    }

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
            // A lookup miss returns the complement of the insertion point, so -3 becomes slot 2.
            index = ~index;
        }
        // Growth rule: under 4 elements gives capacity 4, 4 to 7 gives 8, and from 8 up it grows
        // by half. For example, 8 becomes 12 and 12 becomes 18.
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

            // ensureCapacity swaps in new arrays. If the size changed meanwhile, the set was
            // modified concurrently.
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

        // Shifts the tail right by one to open the insertion slot.
        if (index < oldSize) {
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

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        Preconditions6.checkNotNullParameter(elements, "elements");
        // Grows once for the whole batch. Duplicates just leave spare capacity.
        ensureCapacity(getSize() + elements.size());
        boolean added = false;

        for (E element : elements) {
            added |= this.add(element);
        }

        return added;
    }

    @Override
    public void clear() {
        // Drops back to the shared empty arrays, which frees the old storage.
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
        Preconditions6.checkNotNullParameter(elements, "elements");
        for (Object element : elements) {
            if (!contains(element)) return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Set) {
            if (size() != ((Set) obj).size()) {
                return false;
            }
            // The other set's contains may throw for null or incompatible elements. That case
            // counts as unequal.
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
     * Sums the stored hashes, with null counted as 0, so no element's hashCode is called again.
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
        Preconditions6.checkNotNullParameter(array, "array");
        Object[] result = ArrayFactory.newArray(array, this.mSize);

        ArrayCopier.copyInto(this.elements, result, 0, 0, this.mSize);
        Preconditions6.checkNotNullExpressionValue(result, "result");
        return (T[]) result;
    }

    @Override
    public String toString() {
        if (this.isEmpty()) {
            return "{}";
        } else {
            // 14 characters per element is only an initial buffer size.
            StringBuilder buffer = new StringBuilder(getSize() * 14);
            buffer.append('{');
            int i = 0;
            for (int count = getSize(); i < count; ++i) {
                if (i > 0) {
                    buffer.append(", ");
                }

                E element = this.valueAt(i);
                // Prints a placeholder for self-reference, which avoids endless recursion.
                if (element != this) {
                    buffer.append(element);
                } else {
                    buffer.append("(this Set)");
                }
            }

            buffer.append('}');
            String result = buffer.toString();
            Preconditions6.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
            return result;
        }
    }

    public int getCount() {
        return mSize;
    }

    public CompactHashSet(int startCapacity) {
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
        Preconditions6.checkNotNullParameter(elements, "elements");
        boolean removed = false;

        for (Object element : elements) {
            removed |= remove(element);
        }

        return removed;
    }

    public boolean retainAll(Collection<? extends Object> objects) {
        Preconditions6.checkNotNullParameter(objects, "elements");

        boolean result = false;
        // Walks backwards so the shifting in removeAt never skips an unvisited element.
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

    public CompactHashSet() {
        this(0, 1, null);
    }

    public CompactHashSet(int startCapacity, int mask, gve marker) {
        // When bit 1 of mask is set, startCapacity is ignored. The no-arg constructor passes mask
        // 1, so it starts with no storage.
        this((mask & 1) != 0 ? 0 : startCapacity);
    }

    public final int indexOf(Object element) {
        return element != null
                ? ArraySetUtils.indexOfElement(this, element, element.hashCode())
                : ArraySetUtils.indexOfNull(this);
    }

    public final E removeAt(int index) {
        int oldSize = getSize();
        Object result = getElements()[index];
        // Removing the only element resets to empty arrays through clear.
        if (oldSize <= 1) {
            this.clear();
            return (E) result;
        } else {
            int nextSize = oldSize - 1;

            int n = 8;
            // Shrinks only when capacity is over 8 and the set fills less than a third of it. The
            // new capacity is 8, or 1.5 times the size when the size exceeds 8; for example, 15
            // elements in 60 slots move to 22.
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
                    ArrayCopier.copyInto(oldHashes, getHashes(), index, index + 1, oldSize);
                    ArrayCopier.copyInto(oldObjects, getElements(), index, index + 1, oldSize);
                }
            } else {
                if (index < nextSize) {
                    ArrayCopier.copyInto(getHashes(), getHashes(), index, index + 1, oldSize);
                    ArrayCopier.copyInto(getElements(), getElements(), index, index + 1, oldSize);
                }

                // Nulls the vacated slot so the array no longer holds the removed element.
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
     * Never shrinks, and keeps the live entries in place.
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
        Preconditions6.checkNotNullParameter(objects, "<set-?>");
        this.elements = objects;
    }

    public final int[] getHashes() {
        return hashes;
    }

    public final void setHashes(int[] ints) {
        Preconditions6.checkNotNullParameter(ints, "<set-?>");
        this.hashes = ints;

    }

    public final Object[] getElements() {
        return this.elements;
    }

    public final class ElementIterator extends IndexedIterator<E> {

        @Override
        public E elementAt(int index) {
            return CompactHashSet.this.valueAt(index);
        }

        @Override
        public void removeAt(int index) {
            CompactHashSet.this.removeAt(index);
        }

        public ElementIterator() {
            super(CompactHashSet.this.getSize());
        }
    }
}
