package unnamed;

import android.widget.EditText;

/**
 * Binding adapter of the settings input dialog's text field.
 */
public final class TextInputAdapter {

    /**
     * After the value is bound, the cursor goes to its end so typing continues the value.
     */
    public static void onTextBound(EditText editText, String value) {
        if (value != null && editText.getText() != null) {
            editText.setSelection(editText.getText().length());
        }
    }
}
