/*
 * Splits a string into the pieces between '.' characters, returning one piece per nextToken call
 * until the text after the last dot has been returned.
 */
package unnamed;

public class DotTokenizer {

    public String text;
    public int position;

    public DotTokenizer(String text) {
        this.text = text;
        position = 0;
    }

    public boolean hasMoreTokens() {
        return position != -1;
    }

    public String nextToken() {
        if (position == -1) {
            return null;
        }

        int nextDot = text.indexOf('.', position);
        if (nextDot == -1) {
            String result = text.substring(position);
            // Position -1 marks the end, so "a.b." yields "a", "b" and then an empty final token.
            position = -1;
            return result;
        } else {
            String result = text.substring(position, nextDot);
            position = nextDot + 1;
            return result;
        }
    }
}
