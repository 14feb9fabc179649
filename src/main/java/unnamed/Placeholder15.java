/*
 * Holds a single static method that does nothing when called.
 */
package unnamed;

public final class Placeholder15 {
    public static void noOp() {
    }
}
