/*
 * Iterator that maps each element of a delegate iterator through transform: hasNext and remove
 * pass straight to the delegate, and next transforms one delegate element per call, only when it
 * is requested.
 */
package unnamed;

import java.util.Iterator;

public abstract class TransformingIterator<F, T> implements Iterator<T> {
    public final Iterator<? extends F> delegate;

    public TransformingIterator(Iterator<? extends F> it) {
        // The delegate is checked for null once here, so later calls can use it directly.
        this.delegate = Preconditions3.requireNonNull(it);
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final T next() {
        return transform(this.delegate.next());
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }

    public abstract T transform(F f);
}
