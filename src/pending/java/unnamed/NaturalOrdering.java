/*
 * Singleton comparator ordering any two non-null Comparables by the first one's compareTo, through
 * a raw cast.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends ComparatorBuilder<Comparable<?>> implements Serializable {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    @Override
    public int compare(Comparable<?> _this, Comparable<?> that) {
        Preconditions3.requireNonNull(_this);
        Preconditions3.requireNonNull(that);
        return ((Comparable) _this).compareTo(that);
    }

    @Override
    public <S extends Comparable<?>> ComparatorBuilder<S> reverse() {
        // Unchecked casts hand out the single ReverseOrdering instance for any element type.
        return (ComparatorBuilder<S>) (ComparatorBuilder) ReverseOrdering.INSTANCE;
    }

    /**
     * Deserialization returns the shared INSTANCE instead of a new copy.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "Ordering.natural()";
    }
}
