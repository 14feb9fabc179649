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

    private boolean enterLicenseNumber;

    public void setEnterLicenseNumber(boolean enterLicenseNumber) {
        this.enterLicenseNumber = enterLicenseNumber;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        EditText number = new EditText(requireContext());
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.buy_update_enter_license_title)
                .setMessage(enterLicenseNumber ? R.string.buy_update_enter_license_expired_message : R.string.buy_update_enter_license_message)
                .setView(number)
                .setPositiveButton(R.string.s_ok, (dialog, which) ->
                        LicenseManager.getOrCreateInstance().registerLicense(number.getText().toString().trim(), false, false))
                .setNegativeButton(R.string.s_cancel, null)
                .create();
    }
}
