/*
 * Toggles password visibility for an attached EditText by swapping its transformation method
 * between PasswordTransformationMethod and none. The hidden state is never stored in a field:
 * isPasswordHidden reads it back from the EditText, so the click listener, focus rule and icon
 * refresh always agree with what the field shows. onAttach masks inputs of password type, and
 * onEditTextDetached masks the text again.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public class PasswordToggleDelegate extends EndIconController {
    public int endIconMode;
    public EditText editText;
    public final View.OnClickListener clickListener;

    public PasswordToggleDelegate(final com.google.android.material.textfield.EndCompoundLayout layout, int endIconContentDescriptionResId) {
        super(layout);
        this.clickListener = (v -> {
            if (editText == null) {
                return;
            }
            // Captured before the swap so the cursor can be put back afterwards; getSelectionEnd
            // gives -1 when there is no selection, and that case is skipped.
            int selection = editText.getSelectionEnd();
            if (isPasswordHidden()) {
                editText.setTransformationMethod(null);
            } else {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Restore the cursor position
            if (selection >= 0) {
                editText.setSelection(selection);
            }
            refreshIconState();
        });
        // A zero argument keeps ResourceIds15.DEFAULT_END_ICON_MODE; any other value becomes what
        // getEndIconMode returns.
        this.endIconMode = ResourceIds15.DEFAULT_END_ICON_MODE;

        if (endIconContentDescriptionResId != 0) {
            this.endIconMode = endIconContentDescriptionResId;
        }
    }

    /**
     * Compares the whole input type with == against four fixed values, so a type that adds other
     * bits to one of them does not match; a null EditText gives false.
     */
    public static boolean isPasswordInput(EditText editText) {
        return editText != null
                && (editText.getInputType() == 16
                || editText.getInputType() == 128
                || editText.getInputType() == 144
                || editText.getInputType() == 224);
    }

    @Override
    public int getIconResId() {
        return IconResourceIds.PASSWORD_TOGGLE_ICON;
    }

    @Override
    public int getEndIconMode() {
        return endIconMode;
    }

    @Override
    public boolean isEndIconActivated() {
        return true;
    }

    @Override
    public View.OnClickListener getOnIconClickListener() {
        return clickListener;
    }

    @Override
    public boolean isEditTextFocusRequired() {
        // Focus is required only while the text is shown unmasked.
        return !isPasswordHidden();
    }

    @Override
    public void onEditTextDetached() {
        if (editText != null) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void onAttach() {
        // isPasswordInput checks for null first, so nothing happens before an EditText is set.
        if (isPasswordInput(editText)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void setEditText(EditText input) {
        this.editText = input;
        refreshIconState();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        refreshIconState();
    }

    public final boolean isPasswordHidden() {
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
