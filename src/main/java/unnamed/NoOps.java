/*
 * Provides a static method that does nothing when called.
 */
package unnamed;

public final class NoOps {

    // Intentionally empty.
    public static void doNothing() {
    }


}
