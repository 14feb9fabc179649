/*
 * Shows a two-button alert whose OK button asks the host activity to start the download and whose
 * Cancel button has no listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import pl.galnovex.automapa.R;
import pl.galnovex.common.settings.buyupdate.BuyUpdateActivity;

/**
 * BuyUpdateActivity's question before the Europe map download: OK opens the download screen.
 */
public class DownloadEuropeMapFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The cast fails, and requireActivity throws, unless the fragment is attached to
        // BuyUpdateActivity.
        BuyUpdateActivity activity = (BuyUpdateActivity) requireActivity();
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.buy_update_download_europe_map_title)
                .setMessage(R.string.buy_update_download_europe_map_message)
                .setPositiveButton(R.string.s_ok, (dialog, which) -> activity.runDownloadOnUiThread())
                .setNegativeButton(R.string.s_cancel, null)
                .create();
    }
}
