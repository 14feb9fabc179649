/*
 * Ordering that compares two values by mapping each through keyExtractor and comparing the keys
 * with a second ordering. Equality and hash code depend on both parts, so two instances built from
 * equal parts are equal.
 */
package unnamed;

import java.io.Serializable;

public final class OnResultOfComparator<F, T> extends ComparatorBuilder<F> implements Serializable {
    public final Function2<F, ? extends T> keyExtractor;
    public final ComparatorBuilder<T> ordering;

    public OnResultOfComparator(Function2<F, ? extends T> keyExtractor, ComparatorBuilder<T> ordering) {
        this.keyExtractor = Preconditions3.requireNonNull(keyExtractor);
        this.ordering = Preconditions3.requireNonNull(ordering);
    }

    @Override
    public int compare(F left, F right) {
        // Each call applies keyExtractor to both arguments before delegating, so the sign of the
        // result is exactly that of ordering on the two keys.
        return this.ordering.compare(this.keyExtractor.apply(left), this.keyExtractor.apply(right));
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof OnResultOfComparator) {
            OnResultOfComparator<?, ?> that = (OnResultOfComparator) object;
            if (!this.keyExtractor.equals(that.keyExtractor) || !this.ordering.equals(that.ordering)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ObjectUtil.hash(this.keyExtractor, this.ordering);
    }

    @Override
    public String toString() {
        return this.ordering + ".onResultOf(" + this.keyExtractor + ")";
    }
}
