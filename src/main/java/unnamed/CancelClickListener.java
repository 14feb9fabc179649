package unnamed;

import android.content.DialogInterface;

import pl.galnovex.common.configuration.ConfigurationOrangeSubscriptionProposalActivity;

/**
 * The user did not confirm the offer: the dialog closes and the offer screen stays.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {

    /** The offer screen the dialog belongs to; it needs nothing done. */
    public CancelClickListener(ConfigurationOrangeSubscriptionProposalActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
