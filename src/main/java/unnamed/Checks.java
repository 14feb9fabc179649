package unnamed;

import io.reactivex.functions.BiPredicate;

public final class Checks {
    /**
     * Checks that the passed {@code n} is greater than 0, and if not raises an {@link
     * IllegalArgumentException}.
     *
     * @return {@code n} if it is a positive number.
     * @throws IllegalArgumentException if {@code n} is a non-positive number.
     */
    public static int requirePositive(int n, String paramName) {
        if (n <= 0) {
            throw new IllegalArgumentException(paramName + " > 0 required but it was " + n);
        }
        return n;
    }

    /**
     * Stateless, so one shared instance serves every type.
     */
    public static final BiPredicate<Object, Object> EQUALS_PREDICATE = new EqualityPredicate();

    @SuppressWarnings("unchecked") // The cast as a narrower type is safe.
    public static <T> BiPredicate<T, T> equalsPredicate() {
        // The cast goes through a wildcard because a direct cast between these parameterized types
        // does not compile.
        return (BiPredicate<T, T>) (BiPredicate<?, ?>) EQUALS_PREDICATE;
    }

    public static int compareInts(int a, int b) {
        // Uses explicit comparisons rather than subtraction, which would overflow, e.g.
        // Integer.MIN_VALUE - 1.
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }

    public static int compareLongs(long a, long b) {
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }

    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    public static boolean equal(Object a, Object b) {
        // Null-safe. Two nulls are equal, and a null first argument equals only null.
        return a == b || (a != null && a.equals(b));
    }

    public static final class EqualityPredicate implements BiPredicate<Object, Object> {
        @Override
        public boolean test(Object a, Object b) {
            return equal(a, b);
        }
    }
}
