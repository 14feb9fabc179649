package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import pl.galnovex.automapa.R;

/**
 * BuyUpdateActivity's licence-number entry: OK registers the number with the licence server
 * (LicenseManager.registerLicense). Opened for an expired licence, it says so.
 */
public class EnterLicenseNumberFragment extends DialogFragment {

    private static final String ENTER_LICENSE_NUMBER = "enterLicenseNumber";

    /** Kept in the arguments, so the dialog the screen restores after a re-creation says the same. */
    public void setEnterLicenseNumber(boolean enterLicenseNumber) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(ENTER_LICENSE_NUMBER, enterLicenseNumber);
        setArguments(arguments);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        EditText number = new EditText(requireContext());
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.buy_update_enter_license_title)
                .setMessage(requireArguments().getBoolean(ENTER_LICENSE_NUMBER) ? R.string.buy_update_enter_license_expired_message : R.string.buy_update_enter_license_message)
                .setView(number)
                .setPositiveButton(R.string.s_ok, (dialog, which) ->
                        LicenseManager.getOrCreateInstance().registerLicense(number.getText().toString().trim(), false, false))
                .setNegativeButton(R.string.s_cancel, null)
                .create();
    }
}
