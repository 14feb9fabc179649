package unnamed;

/**
 * Character-set checks on text.
 */
public final class CharsetUtils {

    private CharsetUtils() {
    }

    /** True when every character of the text is 7-bit ASCII. */
    public static boolean isAscii(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 127) {
                return false;
            }
        }
        return true;
    }
}
