/*
 * Holds one static method with an empty body, so calls have no effect.
 */
package unnamed;

public final class NoOp3 {

    public static void doNothing() {
        // Empty
    }
}
