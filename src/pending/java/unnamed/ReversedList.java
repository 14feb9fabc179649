/*
 * Live reversed view over a delegate list: outer indexes map to delegate positions through
 * ReverseIndexes, and the size is the delegate's. Changes made through either list show through
 * the other. The list iterator wraps a delegate iterator and swaps its directions, so next walks
 * the delegate backward.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ReversedList<T> extends ListBase<T> {
    public final List<T> delegate;
    
    public ReversedList(List<T> delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void add(int index, T element) {
        // Insertion uses the same insertion-point conversion as the iterator's starting point,
        // while get, set and removeAt use the element-position conversion.
        delegate.add(ReverseIndexes.toInnerIndex(this, index), element);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public T removeAt(int index) {
        return delegate.remove(ReverseIndexes.toInnerPosition(this, index));
    }

    @Override
    public int getCount() {
        return delegate.size();
    }

    @Override
    public Iterator<T> iterator() {
        return listIterator(0);
    }

    @Override
    public T get(int index) {
        return delegate.get(ReverseIndexes.toInnerPosition(this, index));
    }

    @Override
    public ListIterator<T> listIterator() {
        return listIterator(0);
    }

    @Override
    public T set(int index, T element) {
        return delegate.set(ReverseIndexes.toInnerPosition(this, index), element);
    }

    @Override
    public ListIterator<T> listIterator(int index) {
        return new ListIterator<T>() {
            // The delegate iterator starts at the converted insertion point. Its previous element
            // is therefore the outer element at the requested index.
            private final ListIterator<T> iterator = delegate.listIterator(ReverseIndexes.toInnerIndex(ReversedList.this, index));

            @Override
            public boolean hasNext() {
                return this.iterator.hasPrevious();
            }

            @Override
            public T next() {
                return this.iterator.previous();
            }

            @Override
            public int nextIndex() {
                // The next outer element is the delegate's previous one, so its outer index is
                // converted from the delegate's previousIndex.
                return ReverseIndexes.toOuterIndex(ReversedList.this, this.iterator.previousIndex());
            }

            @Override
            public boolean hasPrevious() {
                return this.iterator.hasNext();
            }

            @Override
            public T previous() {
                return this.iterator.next();
            }

            @Override
            public int previousIndex() {
                return ReverseIndexes.toOuterIndex(ReversedList.this, this.iterator.nextIndex());
            }

            @Override
            public void remove() {
                // Both remove and set act on the element the delegate last returned, which is the
                // one this iterator last returned from next or previous.
                this.iterator.remove();
            }

            @Override
            public void set(T element) {
                this.iterator.set(element);
            }

            @Override
            public void add(T element) {
                this.iterator.add(element);
                // After the delegate inserts, its cursor sits after the new element, and stepping
                // back once places the new element on the outer previous side. Outer next is then
                // unaffected and outer previous returns the new element, as ListIterator.add
                // requires.
                this.iterator.previous();
            }
        };
    }
}
