/*
 * Throws an IllegalArgumentException with no message whenever expression is false.
 */
package unnamed;

public final class Preconditions5 {
    public static void checkArgument(final boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
