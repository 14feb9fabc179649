/*
 * Holds one static method that does nothing when called.
 */
package unnamed;

public final class EmptyHooks {
    public static void noop() {
    }
}
