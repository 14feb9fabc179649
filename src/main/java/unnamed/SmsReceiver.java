package unnamed;

import android.content.Context;
import android.content.Intent;

import pl.galnovex.common.configuration.ConfigurationOrangeLicenseRetrievalActivity;

/**
 * Shows each change of the SMS purchase (its process changed, an SMS was sent or not) on the licence
 * retrieval screen.
 */
public class SmsReceiver extends PermissionHandler {

    private final ConfigurationOrangeLicenseRetrievalActivity activity;

    public SmsReceiver(ConfigurationOrangeLicenseRetrievalActivity activity) {
        super(new String[]{BroadcastActions.Action.PURCHASE_STATE_CHANGED, LogTagFactory.Actions.ACTION_SMS_RESULT}, activity);
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConfigurationOrangeLicenseRetrievalActivity.updateStateFor(activity, false);
    }
}
