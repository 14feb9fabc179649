/*
 * Wraps a comparator, checked by Preconditions3.requireNonNull, and forwards compare, equals,
 * hashCode and toString to it, so the wrapper behaves as its delegate.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class SerializableComparator<T> extends ComparatorBuilder<T> implements Serializable {

    /**
     * This field is serialized with the wrapper, so serialization succeeds only when the delegate
     * is itself serializable.
     */
    public final Comparator<T> delegate;

    public SerializableComparator(Comparator<T> comparator) {
        this.delegate = Preconditions3.requireNonNull(comparator);
    }

    @Override
    public int compare(T left, T right) {
        return delegate.compare(left, right);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SerializableComparator<?>) {
            SerializableComparator<?> that = (SerializableComparator<?>) obj;
            return delegate.equals(that.delegate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
