/*
 * Resolves a string from two strings; the default returns null.
 */
package unnamed;

public interface DefaultStringResolver {
    default String resolve(String first, String second) {
        return null;
    }
}
