/*
 * Wraps a comparator and orders elements the opposite way, while keeping equals, hashCode and
 * reverse consistent with the wrapped order.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseOrdering<T> extends ComparatorBuilder<T> implements Serializable {
    public final ComparatorBuilder<? super T> comparator;

    public ReverseOrdering(ComparatorBuilder<? super T> forwardOrder) {
        this.comparator = Preconditions3.requireNonNull(forwardOrder);
    }

    @Override
    public int compare(T t1, T t2) {
        // Swapping the arguments reverses the order without negating the result, which could
        // overflow for Integer.MIN_VALUE.
        return this.comparator.compare(t2, t1);
    }

    @Override
    public <S extends T> ComparatorBuilder<S> reverse2() {
        // Reversing a reversed order returns the original comparator instead of adding a second
        // wrapper.
        return (ComparatorBuilder<S>) this.comparator;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ReverseOrdering) {
            ReverseOrdering<?> that = (ReverseOrdering) object;
            return this.comparator.equals(that.comparator);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The negated hash keeps equal reversals equal in hash, while a reversal usually hashes
        // apart from its forward order.
        return -this.comparator.hashCode();
    }

    @Override
    public String toString() {
        return this.comparator + ".reverse()";
    }
}
