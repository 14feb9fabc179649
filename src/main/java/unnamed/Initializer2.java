/*
 * Provides a static init entry point whose call does nothing.
 */
package unnamed;

public final class Initializer2 {
    public static void init() {}
}
