/*
 * A stateless check that a string is non-empty and contains no space character.
 */
package unnamed;

public final class StringValidator {
    public static final StringValidator INSTANCE = new StringValidator();

    public static final boolean hasNoSpaces(String text) {
        boolean result = false;
        // Null and "" both give false; "ab" gives true and "a b" gives false.
        if (text == null || text.length() == 0) {
            return false;
        }
        if (text.indexOf(' ') < 0) {
            result = true;
        }
        return result;
    }
}
