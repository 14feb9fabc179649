/*
 * Provides a static method that takes nothing and does nothing.
 */
package unnamed;

public final class NoOpActions {
    public static void doNothing() {
    }
}
