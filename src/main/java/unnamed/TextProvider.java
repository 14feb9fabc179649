/*
 * Contract for anything that produces a CharSequence on demand.
 */
package unnamed;

public interface TextProvider {
    CharSequence getText();
}
