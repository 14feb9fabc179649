/*
 * Adapts a text-change listener so that a shared callback also learns which field changed, by
 * forwarding the fixed index given at construction with every event.
 */
package unnamed;

public final class TextChangeListener implements TextViewHelper.OnTextChangedListener{
    public final TextChangeCallback callback;
    public final int index;


    public TextChangeListener(TextChangeCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The stored index is passed first, so one callback can serve several fields told apart by
        // index.
        this.callback.onTextChanged2(this.index, s, start, before, count);
    }

    public interface TextChangeCallback {
        void onTextChanged2(int index, CharSequence s, int start, int before, int count);
    }

}
