/*
 * Reports whether any element of the array equals the given value; an empty array gives false.
 */
package unnamed;

public final class BooleanArrayUtils {
    public static boolean containsValue(boolean[] data, boolean values) {
        for (boolean element : data) {
            if (element == values) {
                return true;
            }
        }
        return false;
    }
}
