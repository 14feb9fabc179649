/*
 * Shows a two-button alert whose OK button calls back into the host activity and whose Cancel
 * button has no listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import pl.galnovex.automapa.R;
import pl.galnovex.common.settings.buyupdate.BuyUpdateActivity;

/**
 * BuyUpdateActivity's warning before the subscription is disabled: OK opens the billing preferences, where it is managed.
 */
public class DisableAbonamentWarningFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // requireActivity throws when the fragment is detached, and the cast fails for any host
        // other than BuyUpdateActivity.
        BuyUpdateActivity activity = (BuyUpdateActivity) requireActivity();
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.buy_update_disable_abonament_title)
                .setMessage(R.string.buy_update_disable_abonament_message)
                .setPositiveButton(R.string.s_ok, (dialog, which) -> activity.openBillingPreferences())
                .setNegativeButton(R.string.s_cancel, null)
                .create();
    }
}
