package unnamed;

/**
 * This class is used as two elements structure.
 * <p>
 * Example:
 * <li>
 * <dq>IntPair pairNumber = IntPair.of(x, y);
 * <dq>System.out.println(pairNumber.first + " " + pairNumber.second);
 * <p>
 */
public final class IntPair {
    /**
     * No equals or hashCode override, so two pairs with the same values are not equal.
     */
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public static IntPair of(int first, int second) {
        return new IntPair(first, second);
    }
}
