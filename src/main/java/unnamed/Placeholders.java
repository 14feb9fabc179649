package unnamed;

public final class Placeholders {

    /**
     * Empty on purpose. Calling it only makes sure this class is loaded.
     */
    public static void init() {
        // intentionally empty
    }

    /**
     * Puts value in place of every occurrence of placeholder in text; a null value removes the
     * placeholder.
     */
    public static String replace(String text, String placeholder, String value) {
        return text.replace(placeholder, value != null ? value : "");
    }
}
