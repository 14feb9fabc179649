/*
 * A static run method that does nothing and returns at once.
 */
package unnamed;

public final class NoOpRunner {
    public static void run() { }
}
