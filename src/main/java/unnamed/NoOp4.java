/*
 * Holds one static method that takes no arguments and does nothing.
 */
package unnamed;

public final class NoOp4 {
    public static void doNothing() {
    }
}
