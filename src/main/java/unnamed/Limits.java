/*
 * Returns a limit of 100, parsed from a string on each call.
 */
package unnamed;

public class Limits {

    public static int getLimit() {
        return Integer.parseInt("100");
    }
}
