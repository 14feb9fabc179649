/*
 * Callback that sets a float on a view, flagging whether text updates.
 */
package unnamed;

public interface ValueSetter<S> {
    void setValue(S view, float value, boolean updateTextView);
}
