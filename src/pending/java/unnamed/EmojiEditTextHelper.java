/*
 * Wires an EditText for emoji handling. The constructor always installs HelperApi19, which adds a
 * text watcher and an emoji editable factory to the view, and each public method delegates to it.
 * Key listeners are wrapped in EmojiKeyListener unless they are null, already wrapped, or number
 * listeners. Input connections are wrapped in EmojiInputConnection unless they are already
 * wrapped. Enabling or disabling only switches the text watcher. HelperBase throws on each of its
 * methods and serves only as the base type.
 */
package unnamed;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * Helper class for an EditText that wraps its key listener and input connection.
 */
public final class EmojiEditTextHelper {

    public final HelperBase helper;

    public int mMaxEmojiCount = Integer.MAX_VALUE;

    public int mEmojiReplaceStrategy = 0;

    public EmojiEditTextHelper(EditText editText, boolean useDefaultKeyListener) {
        // The view is checked before the helper is built, because HelperApi19 registers listeners
        // on it right away.
        Checks.checkNotNull(editText, "editText cannot be null");

        helper = new HelperApi19(editText, useDefaultKeyListener);
    }

    /**
     * @see EditText#setKeyListener(KeyListener)
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return helper.wrapKeyListener(keyListener);
    }

    /**
     * @see EditText#onCreateInputConnection(EditorInfo)
     */
    public InputConnection onCreateInputConnection(
            InputConnection inputConnection,
            EditorInfo outAttrs
    ) {
        // A null connection comes back as null instead of being wrapped, so the helper never
        // receives null.
        if (inputConnection == null) return null;
        return helper.onCreateInputConnection(inputConnection, outAttrs);
    }

    public void setEnabled(boolean enabled) {
        helper.setEnabled(enabled);
    }

    public static class HelperApi19 extends HelperBase {

        public final EditText editText;
        public final EmojiTextWatcher textWatcher;

        public HelperApi19(EditText editText, boolean useDefaultKeyListener) {
            this.editText = editText;
            this.textWatcher = new EmojiTextWatcher(editText, useDefaultKeyListener);
            // Registering the watcher and setting the factory in the constructor means later edits
            // to the view pass through emoji processing.
            this.editText.addTextChangedListener(textWatcher);
            this.editText.setEditableFactory(EmojiEditableFactory.getInstance());
        }

        @Override
        public KeyListener wrapKeyListener(KeyListener keyListener) {
            if (keyListener instanceof EmojiKeyListener) {
                // if already wrapped return as-is.
                return keyListener;
            }
            if (keyListener == null) {
                return null;
            }
            if (keyListener instanceof NumberKeyListener) {
                // number key listeners are returned unwrapped
                return keyListener;
            }

            // Any other listener gets exactly one wrapper. Because the first check returns
            // existing EmojiKeyListener instances, calling this again never nests wrappers.
            return new EmojiKeyListener(keyListener);
        }

        @Override
        public InputConnection onCreateInputConnection(
                InputConnection inputConnection,
                EditorInfo outAttrs
        ) {
            // Like key listeners, an existing EmojiInputConnection is returned as it is. A new
            // wrapper receives the view and outAttrs along with the original connection.
            if (inputConnection instanceof EmojiInputConnection) {
                return inputConnection;
            } else {
                return new EmojiInputConnection(editText, inputConnection, outAttrs);
            }
        }

        @Override
        public void setEnabled(boolean enabled) {
            // Only the watcher is toggled; listeners and connections that were already wrapped
            // stay in place.
            this.textWatcher.setEnabled(enabled);
        }

    }

    /**
     * Empty implementation should never be used
     */
    public static class HelperBase {

        public KeyListener wrapKeyListener(KeyListener keyListener) {
            // Throwing null raises a NullPointerException, so any call that reaches this base
            // method fails at once.
            throw null;
        }

        public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }
    }

}
