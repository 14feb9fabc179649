package unnamed;

/**
 * Reads a text value of a map colours file, where characters beyond ASCII are written as Java
 * escapes (for example "\u0142").
 */
public final class ColorFileParser {

    public static class ParseException extends Exception {
        public ParseException(String message) {
            super(message);
        }
    }

    public static String parse(String text) throws ParseException {
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '\\' || i + 1 >= text.length() || text.charAt(i + 1) != 'u') {
                result.append(c);
                continue;
            }
            if (i + 6 > text.length()) {
                throw new ParseException("Cut escape at " + i + ": " + text);
            }
            try {
                result.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
            } catch (NumberFormatException e) {
                throw new ParseException("Bad escape at " + i + ": " + text);
            }
            i += 5;
        }
        return result.toString();
    }
}
