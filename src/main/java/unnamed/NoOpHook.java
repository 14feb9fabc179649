/*
 * Static hook whose run method does nothing.
 */
package unnamed;

public final class NoOpHook {
    public static void run() {}
}
