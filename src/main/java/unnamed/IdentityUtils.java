/*
 * Holds a generic identity function that returns its argument unchanged.
 */
package unnamed;

public final class IdentityUtils {
    public static <T> T identity(final T x) {
        return x;
    }
}
