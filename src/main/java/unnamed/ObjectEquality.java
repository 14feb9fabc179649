/*
 * Compares two references, treating two nulls as equal and exactly one null as unequal.
 */
package unnamed;

public class ObjectEquality {
    public static boolean equalsNullSafe(Object a, Object b) {
        if (a == null && b == null) return true;

        if (a == null || b == null) return false;
        return a.equals(b);
    }
}
