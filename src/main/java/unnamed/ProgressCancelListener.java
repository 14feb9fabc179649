/*
 * When the offer screen's progress dialog is cancelled, cancels the purchase task that the screen
 * is currently running.
 */
package unnamed;

import android.content.DialogInterface;

import pl.galnovex.common.configuration.ConfigurationOrangeSubscriptionProposalActivity;

/**
 * Cancelling the progress dialog of the offer screen stops its clock check.
 */
public class ProgressCancelListener implements DialogInterface.OnCancelListener {

    private final ConfigurationOrangeSubscriptionProposalActivity activity;

    public ProgressCancelListener(ConfigurationOrangeSubscriptionProposalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // No task means nothing was started or it was already cleared, so cancelling does nothing.
        PurchaseTask task = ConfigurationOrangeSubscriptionProposalActivity.getPurchaseTask(activity);
        if (task != null) {
            // The true argument lets the task be interrupted if it is already running.
            task.cancel(true);
        }
    }
}
