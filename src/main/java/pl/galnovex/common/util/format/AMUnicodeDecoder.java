/*
 * Walks the text once with an index, copying plain characters and turning each backslash-u plus
 * four hex digits into the single char they name.
 */
package pl.galnovex.common.util.format;

/**
 * Decodes the \\uXXXX escapes that map and voice files use for characters outside ASCII. Other
 * characters are kept as they are.
 */
public class AMUnicodeDecoder {

    public static String decode(String text) throws DecoderException {
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            // A backslash not followed by u, or a backslash that is last in the text, is copied as
            // it is.
            if (c == '\\' && i + 1 < text.length() && text.charAt(i + 1) == 'u') {
                // An escape needs six chars from i: with a backslash, u and two digits at i = 1 in
                // a text of length 5, 7 exceeds 5, so this throws.
                if (i + 6 > text.length()) {
                    throw new DecoderException("Truncated escape at " + i + " in: " + text);
                }
                try {
                    // Four hex digits always fit in a char; a non-hex digit makes parseInt throw,
                    // which is turned into a DecoderException.
                    out.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                } catch (NumberFormatException e) {
                    throw new DecoderException("Bad escape at " + i + " in: " + text);
                }
                i += 6;
            } else {
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }

    public static class DecoderException extends Exception {
        public DecoderException(String message) {
            super(message);
        }
    }
}
