/*
 * Builds a two-button alert dialog from the hosting activity; Cancel passes no listener, so it
 * only dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import pl.galnovex.automapa.R;
import pl.galnovex.common.settings.buyupdate.BuyUpdateActivity;

/**
 * BuyUpdateActivity's offer of the Europe map: OK starts its purchase (switchToEu).
 */
public class PurchaseEuFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The cast throws ClassCastException under any other host, so this fragment may only be
        // shown from a BuyUpdateActivity.
        BuyUpdateActivity activity = (BuyUpdateActivity) requireActivity();
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.buy_update_purchase_eu_title)
                .setMessage(R.string.buy_update_purchase_eu_message)
                .setPositiveButton(R.string.s_ok, (dialog, which) -> activity.switchToEu())
                .setNegativeButton(R.string.s_cancel, null)
                .create();
    }
}
