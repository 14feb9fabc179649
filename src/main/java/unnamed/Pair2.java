/*
 * Pair of two final fields, compared and hashed by both elements together.
 */
package unnamed;

/**
 * Container for an ordered pair of values.
 */
public class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair2<A, B> of(A first, B second) {
        return new Pair2<>(first, second);
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        // This uses getClass rather than instanceof, so a subclass instance never equals a plain
        // Pair2 that holds the same values.
        if (o == null || getClass() != o.getClass()) return false;

        Pair2 exsistingPair = (Pair2) o;

        return ObjectUtil.areEqual(first, exsistingPair.first) && ObjectUtil.areEqual(second, exsistingPair.second);
    }

    @Override public int hashCode() {
        return ObjectUtil.hash(first, second);
    }
}
