/*
 * Chains comparisons so that the first unequal result decides. EQUAL runs each comparison and maps
 * its sign to LESS, GREATER or EQUAL. LESS and GREATER return themselves for every later
 * comparison, so zero().compareInt(1, 2).compareInt(9, 0) stays LESS and getSign gives -1.
 */
package unnamed;

import java.util.Comparator;

public abstract class Ordering{

    /**
     * The only instance that actually evaluates its arguments; zero() and equal() both return it.
     */
    public static final Ordering EQUAL = new Ordering() {
        // Maps a comparator result by its sign only, so 5 and 1 both give greater().
        public Ordering fromSign(int value) {
            if (value < 0) {
                return less();
            } else if (value > 0) {
                return greater();
            } else {
                return equal();
            }
        }

        @Override
        public <T> Ordering compareWith(T obj, T obj2, Comparator<T> comparator) {
            return fromSign(comparator.compare(obj, obj2));
        }

        @Override
        public Ordering compareInt(int i, int i2) {
            return fromSign(Integer.compare(i, i2));
        }

        @Override
        public Ordering compareLong(long j, long j2) {
            return fromSign(Long.compare(j, j2));
        }

        @Override
        public Ordering compareBoolean(boolean z, boolean z2) {
            return fromSign(Boolean.compare(z, z2));
        }

        @Override
        public Ordering compareBooleanReversed(boolean z, boolean z2) {
            // The arguments are swapped, so true sorts before false: (true, false) gives less().
            return fromSign(Boolean.compare(z2, z));
        }

        @Override
        public int getSign() {
            return 0;
        }
    };
    public static final Ordering GREATER = new FixedOrder(1);
    public static final Ordering LESS = new FixedOrder(-1);

    public static Ordering less() {
        return LESS;
    }

    public static Ordering greater() {
        return GREATER;
    }

    public static Ordering zero() {
        return EQUAL;
    }

    public static Ordering equal() {
        return EQUAL;
    }

    /**
     * A terminal result: once it is reached, the chain ignores all remaining comparisons, and
     * getSign returns the stored sign, 1 or -1 for the two shared instances.
     */
    public static final class FixedOrder extends Ordering {
        public final int sign;

        public FixedOrder(int i) {
            super();
            this.sign = i;
        }

        @Override
        public <T> Ordering compareWith(T obj, T obj2, Comparator<T> comparator) {
            // The comparator is never called once the order has been decided.
            return this;
        }

        @Override
        public Ordering compareInt(int i, int i2) {
            return this;
        }

        @Override
        public Ordering compareLong(long j, long j2) {
            return this;
        }

        @Override
        public Ordering compareBoolean(boolean z, boolean z2) {
            return this;
        }

        @Override
        public Ordering compareBooleanReversed(boolean z, boolean z2) {
            return this;
        }

        @Override
        public int getSign() {
            return this.sign;
        }
    }

    public Ordering() {
    }

    public abstract <T> Ordering compareWith(T left, T right, Comparator<T> comparator);

    public abstract Ordering compareInt(int left, int right);

    public abstract Ordering compareLong(long left, long right);

    public abstract Ordering compareBoolean(boolean left, boolean right);

    public abstract Ordering compareBooleanReversed(boolean left, boolean right);

    public abstract int getSign();
}
