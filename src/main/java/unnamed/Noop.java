/*
 * Provides an empty static method for use as a do-nothing callback reference.
 */
package unnamed;

public final class Noop {
    public static void doNothing() {
    }
}
