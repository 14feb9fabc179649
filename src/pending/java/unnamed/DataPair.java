/*
 * Generic immutable pair with value-based equality, hashing and a readable text form.
 */
package unnamed;

/**
 * This class is used as two elements structure.
 * <p>
 * Example:
 * <li>
 * <dq>DataPair pairNumber = DataPair.of(x, y);
 * <dq>System.out.println(pairNumber.first + " " + pairNumber.second);
 * <p>
 */
public class DataPair<F, S> {
    public final F first;
    public final S second;

    public DataPair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> DataPair<A, B> of(A first, B second) {
        return new DataPair<>(first, second);
    }

    @
    Override
    public boolean equals(Object o) {
        // Any DataPair, subclasses included, can be equal when both elements compare equal through
        // EqualityUtils.areEqual.
        if (!(o instanceof DataPair<?, ?>)) return false;
        DataPair<?, ?> pair = (DataPair<?, ?>) o;
        return EqualityUtils.areEqual(pair.first, first) && EqualityUtils.areEqual(pair.second, second);
    }

    @
    Override
    public int hashCode() {
        // XOR of the element hashes, with null counting as 0. Equal elements cancel out, so of(x,
        // x) hashes to 0, as does of(null, null).
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @
    Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
