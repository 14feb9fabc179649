/*
 * Builds an OK-only alert whose message fills the user name and licence number read from
 * BuyUpdateActivity's view model when the dialog is created.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import pl.galnovex.automapa.R;
import pl.galnovex.common.settings.buyupdate.BuyUpdateActivity;

/**
 * BuyUpdateActivity's licence dialog: the user name and licence number of its view model;
 */
public class LicenseFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The cast requires BuyUpdateActivity as host; any other activity throws
        // ClassCastException here.
        BuyUpdateActivity activity = (BuyUpdateActivity) requireActivity();
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.buy_update_license_title)
                .setMessage(getString(R.string.buy_update_license_message, activity.buyUpdateViewModel.getUserName().get(), activity.buyUpdateViewModel.getLicenseNumber().get()))
                .setPositiveButton(R.string.s_ok, null)
                .create();
    }
}
