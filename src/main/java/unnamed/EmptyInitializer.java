/*
 * Static initialization entry point whose initialize call has no effect at all.
 */
package unnamed;

public final class EmptyInitializer {
    public static void initialize() {
    }
}
