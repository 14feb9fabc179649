/*
 * An int wrapped in a value class, with the constants 1, 2 and 3 reachable through static getters
 * and through the Constants object. Equality, hashing and text all go through static helpers that
 * take the raw int, so code holding only the unboxed int gets the same results as code holding a
 * boxed instance.
 */
package unnamed;

public final class Lock3ABehavior {

    /**
     * INSTANCE is a Constants, not a Lock3ABehavior, and its getters forward to the static ones.
     */
    public static final Constants INSTANCE = new Constants();
    /**
     * raw returns its argument unchanged, so ONE is 1, TWO is 2 and THREE is 3.
     */
    public static final int ONE = raw(1);
    public static final int TWO = raw(2);
    public static final int THREE = raw(3);
    public final int value;

    public static final int getOne() {
        return ONE;
    }

    public static final int getTwo() {
        return TWO;
    }

    public static final int getThree() {
        return THREE;
    }

    @Override
    public String toString() {
        return describe(this.value);
    }

    public Lock3ABehavior(int value) {
        this.value = value;
    }

    @Override
    public int hashCode() {
        return hashOf(this.value);
    }

    @Override
    public boolean equals(Object other) {
        return equalsValue(this.value, other);
    }

    public final int getValue() {
        return this.value;
    }

    public static final Lock3ABehavior box(int value) {
        return new Lock3ABehavior(value);
    }

    public static int raw(int value) {
        return value;
    }

    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }

    /**
     * For example, describe(2) gives "Lock3ABehavior(value=2)".
     */
    public static String describe(int value) {
        return "Lock3ABehavior(value=" + value + ")";
    }

    public static final boolean equalsInts(int first, int second) {
        return first == second;
    }

    /**
     * True only for another Lock3ABehavior with the same int: equalsValue(2, box(2)) is true, but
     * comparing with the Integer 2 or with null gives false.
     */
    public static boolean equalsValue(int value, Object other) {
        if (other instanceof Lock3ABehavior) {
            return value == ((Lock3ABehavior) other).getValue();
        } else {
            return false;
        }
    }

    public static final class Constants {
        public final int getTwo() {
            return Lock3ABehavior.getTwo();
        }

        public final int getThree() {
            return Lock3ABehavior.getThree();
        }

        public final int getOne() {
            return Lock3ABehavior.getOne();
        }

    }
}
