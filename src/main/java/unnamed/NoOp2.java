/*
 * Holds one static method that does nothing when called.
 */
package unnamed;

public final class NoOp2 {
    public static void run() {
    }
}
