/*
 * Immutable record of a text fragment with its start and end positions and a priority; the
 * three-argument constructor sets the priority to -1.
 */
package unnamed;

public class TokenSpan {
    public final String text;

    public final int start;

    public final int end;

    public final int priority;

    public TokenSpan(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.priority = -1;
    }

    public TokenSpan(String text, int start, int end, int priority) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.priority = priority;
    }
}
