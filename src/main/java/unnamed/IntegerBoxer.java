/*
 * Boxes an int through Integer.valueOf, which reuses cached instances for small values.
 */
package unnamed;

public class IntegerBoxer {
    public static Integer boxInt(int i) {
        return Integer.valueOf(i);
    }
}
