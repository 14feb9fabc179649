package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import pl.galnovex.automapa.R;

/**
 * Tells that a permission the app can no longer ask for is required, and offers the system settings
 * page of this app. Shown through a runDialogFragmentAction broadcast; its arguments are the
 * broadcast extras, whose EXTRA_REQUIRED_PERMISSION picks the message.
 */
public class PermissionRequiredDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String permission = args != null ? args.getString("EXTRA_REQUIRED_PERMISSION") : null;
        int message = R.string.permissions_dialog_message;
        if ("android.permission.ACCESS_FINE_LOCATION".equals(permission)) {
            message = R.string.permissions_dialog_localization_message;
        } else if ("android.permission.RECORD_AUDIO".equals(permission)) {
            message = R.string.permissions_dialog_record_audio_message;
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.permissions_dialog_title)
                .setMessage(message)
                .setPositiveButton(R.string.s_m_settings, (dialog, which) -> startActivity(new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().getPackageName(), null))))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
