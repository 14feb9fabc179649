/*
 * Defines a pluggable notion of sameness and hashing, with identity and equals-based singletons.
 * The final methods handle references and nulls, and subclasses supply the comparison only for
 * distinct non-null objects.
 */
package unnamed;

import java.io.Serializable;

public abstract class Equivalence<T> {
    public static Equivalence<Object> identity() {
        return IdentityEquivalence.INSTANCE;
    }

    public static Equivalence<Object> equality() {
        return EqualsEquivalence.INSTANCE;
    }

    public final boolean equivalent(T a, T b) {
        // Identical references, including two nulls, count as equivalent here, so areEqual is
        // never called with a null.
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return areEqual(a, b);
    }

    public abstract boolean areEqual(T a, T b);

    public final int hash(T t) {
        // Null hashes to 0 without calling hashOf, which keeps subclasses free of null handling.
        if (t == null) {
            return 0;
        }
        return hashOf(t);
    }

    public abstract int hashOf(T t);

    public static final class IdentityEquivalence extends Equivalence<Object> implements Serializable {
        public static final IdentityEquivalence INSTANCE = new IdentityEquivalence();

        @Override
        public boolean areEqual(Object a, Object b) {
            // This is reached only when a and b are distinct references, because equivalent has
            // already returned true for a == b. Distinct objects are therefore never
            // identity-equivalent.
            return false;
        }

        @Override
        public int hashOf(Object o) {
            return System.identityHashCode(o);
        }

        /**
         * Deserialization returns the shared INSTANCE, so only one identity equivalence exists per
         * process.
         */
        private Object readResolve() {
            return INSTANCE;
        }
    }

    public static final class EqualsEquivalence extends Equivalence<Object> implements Serializable {
        public static final EqualsEquivalence INSTANCE = new EqualsEquivalence();

        @Override
        public boolean areEqual(Object a, Object b) {
            return a.equals(b);
        }

        @Override
        public int hashOf(Object o) {
            return o.hashCode();
        }

        private Object readResolve() {
            return INSTANCE;
        }
    }
}
