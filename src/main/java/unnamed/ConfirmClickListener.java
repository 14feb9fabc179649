package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import pl.galnovex.automapa.R;
import pl.galnovex.common.configuration.ConfigurationOrangeLicenseRetrievalActivity;
import pl.galnovex.common.configuration.ConfigurationOrangeSubscriptionProposalActivity;

/**
 * The user confirmed the offer whose button (7 or 30 days) was pressed: the licence retrieval
 * screen buys it, then leads to the map; a failure shows the offer again later.
 */
public class ConfirmClickListener implements DialogInterface.OnClickListener {

    private final ConfigurationOrangeSubscriptionProposalActivity activity;
    private final View offerButton;

    public ConfirmClickListener(ConfigurationOrangeSubscriptionProposalActivity activity, View offerButton) {
        this.activity = activity;
        this.offerButton = offerButton;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfigurationOrangeSubscriptionProposalActivity.activateSubscriptionFor(activity);
        Intent intent = new Intent(activity, ConfigurationOrangeLicenseRetrievalActivity.class);
        intent.putExtra(ConfigurationOrangeLicenseRetrievalActivity.EXTRA_PARAM_START_TRIAL_PURCHASE, true);
        intent.putExtra(ConfigurationOrangeLicenseRetrievalActivity.EXTRA_PARAM_SUBSCRIPTION_LENGTH,
                offerButton.getId() == R.id.accept_7 ? BillingOffer.SHORT_PERIOD : BillingOffer.LONG_PERIOD);
        intent.putExtra(ConfigurationOrangeLicenseRetrievalActivity.EXTRA_PARAM_ON_END_GO_TO_MAPACTIVITY, true);
        intent.putExtra(ConfigurationOrangeLicenseRetrievalActivity.EXTRA_PARAM_ON_ERROR_RESET_SUBSCRIPTION_PROPOSED_FLAG, true);
        dialog.dismiss();
        activity.startActivity(intent);
        activity.finish();
    }
}
