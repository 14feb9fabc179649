/*
 * Declares one method that returns a LanguageRegistry.
 */
package unnamed;

public interface ValueSource {
    LanguageRegistry getValue();
}
