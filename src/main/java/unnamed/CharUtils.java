/*
 * Character helpers on top of CharacterUtils: a surrogate range test, strict decimal digit
 * parsing, and a char comparison that can ignore case.
 */
package unnamed;

public class CharUtils extends CharacterUtils {
    public static boolean isSurrogate(char ch) {
        // Covers high and low surrogates together, from U+D800 up to but not including U+E000.
        return '\ud800' <= ch && ch < 57344;
    }

    public static int digitValue(char ch) {
        int result = digit(ch, 10);
        // digit is expected to return a negative value for a char that is not a decimal digit.
        if (result >= 0) {
            return result;
        }
        throw new IllegalArgumentException("Char " + ch + " is not a decimal digit");
    }

    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char c1 = Character.toUpperCase(first);
        char c2 = Character.toUpperCase(second);
        // Lowercasing the uppercased pair catches characters whose uppercase forms differ but
        // whose lowercase forms match.
        if (c1 == c2 || Character.toLowerCase(c1) == Character.toLowerCase(c2)) {
            return true;
        }
        return false;
    }
}
