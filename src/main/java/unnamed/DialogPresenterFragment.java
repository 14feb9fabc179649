/*
 * Shows a warning alert about an invalid phone number, styled by an injected theme wrapper, whose
 * single OK button dismisses the fragment. setThemeWrapper must run before the dialog is created.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public final class DialogPresenterFragment extends DialogFragment {
    public ThemeResourceWrapper themeResourceWrapper;

    public final void setThemeWrapper(ThemeResourceWrapper themeResourceWrapper) {
        Intrinsics.checkNotNullParameter(themeResourceWrapper, "themeResourceWrapper");
        this.themeResourceWrapper = themeResourceWrapper;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Retaining the instance keeps the injected themeResourceWrapper across configuration
        // changes, since it is set by a method and not restored from the bundle.
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        FragmentActivity activity = getActivity();

        ThemeResourceWrapper themeResourceWrapper = this.themeResourceWrapper;
        // Without a prior setThemeWrapper call this throws, so the null assignment below is never
        // reached.
        if (themeResourceWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("themeResourceWrapper");
            themeResourceWrapper = null;
        }
        AlertDialog materialAlertDialog = new AlertDialog.Builder(activity, themeResourceWrapper.getThemeStyle()).setMessage(R.string.loc_invalid_phone_number).setTitle(R.string.loc_warning).setPositiveButton(R.string.s_ok, (dialog, which) -> onOkClicked(this, dialog, which)).create();
        Intrinsics.checkNotNullExpressionValue(materialAlertDialog, "create(...)");
        return materialAlertDialog;
    }

    /**
     * Dismissal goes through the owning fragment, not through the DialogInterface passed in.
     */
    public static final void onOkClicked(DialogPresenterFragment parent, DialogInterface dialog, int which) {
        parent.dismissDialog();
    }

    public final void dismissDialog() {
        dismiss();
    }
}
