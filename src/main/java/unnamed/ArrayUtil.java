/*
 * Reports whether a string array is null or has no elements.
 */
package unnamed;

public class ArrayUtil {
    public static boolean isNullOrEmpty(String[] strArr) {
        return strArr == null || strArr.length == 0;
    }
}
