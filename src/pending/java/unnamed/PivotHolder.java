/*
 * Holds two shared static IntReference instances, each created with zero when the class loads and
 * returned by its getter, so every caller sees the same objects.
 */
package unnamed;

public final class PivotHolder {
    public static final IntReference first;
    public static final IntReference second;

    public static final IntReference getSecond() {
        return second;
    }

    static {
        first = ReferenceFactory.ofInt(0);
        second = ReferenceFactory.ofInt(0);
    }

    public static final IntReference getFirst() {
        return first;
    }
}
