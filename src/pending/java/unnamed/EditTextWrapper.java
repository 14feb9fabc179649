/*
 * Attaches an lgg helper to one EditText and routes input connections, key listeners and the
 * enabled flag through it, with the initial flag read from styled XML attributes.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class EditTextWrapper {
    public final lgg helper;
    public final EditText editText;

    public EditTextWrapper(EditText editText) {
        this.editText = editText;
        helper = new lgg(editText, false);
    }

    public InputConnection createInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
        return helper.hSp(inputConnection, outAttrs);
    }

    /**
     * NumberKeyListener instances are returned unchanged; every other listener is replaced by the
     * result of helper.gGv.
     */
    public KeyListener filterKeyListener(KeyListener keyListener) {
        return shouldWrapKeyListener(keyListener) ? this.helper.gGv(keyListener) : keyListener;
    }

    public boolean shouldWrapKeyListener(KeyListener keyListener) {
        return !(keyListener instanceof NumberKeyListener);
    }

    public void setEnabled(boolean enabled) {
        this.helper.jnn(enabled);
    }

    /**
     * The recycle in finally releases the TypedArray even when reading throws. On success,
     * setEnabled always runs, with true when the attribute is absent.
     */
    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = this.editText.getContext().obtainStyledAttributes(attrs, AttrIds3.styleable, defStyleAttr, 0);
        boolean enabled = true;
        try {
            if (a.hasValue(AttrIds3.enabledAttr)) {
                enabled = a.getBoolean(AttrIds3.enabledAttr, true);
            }
        } finally {
            a.recycle();
        }
        this.setEnabled(enabled);
    }
}
