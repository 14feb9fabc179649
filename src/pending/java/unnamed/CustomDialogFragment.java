/*
 * DialogFragment that builds a DelegatingDialog with the fragment's theme and applies the dialog
 * styles to it itself.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class CustomDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new DelegatingDialog(getContext(), this.getTheme());
    }

    @
    Override
    public void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof DelegatingDialog) {
            DelegatingDialog d = (DelegatingDialog) dialog;
            // STYLE_NO_INPUT blocks focus and touch, then falls through and also drops the title.
            // STYLE_NO_TITLE and STYLE_NO_FRAME only drop the title, and any other style changes
            // nothing.
            switch (style) {
                case STYLE_NO_INPUT:
                    dialog.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // fall through
                case STYLE_NO_TITLE:
                case STYLE_NO_FRAME:
                    d.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            }
        } else {
            // Dialogs of any other type get the standard DialogFragment handling.
            super.setupDialog(dialog, style);
        }
    }
}
