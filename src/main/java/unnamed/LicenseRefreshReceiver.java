package unnamed;

import android.content.Context;
import android.content.Intent;

import pl.galnovex.common.configuration.ConfigurationOrangeLicenseRetrievalActivity;
import pl.galnovex.common.util.PrefKeys;

/**
 * Shows on the licence retrieval screen how the licence stands each time the app refreshed it.
 */
public class LicenseRefreshReceiver extends PermissionHandler {

    private final ConfigurationOrangeLicenseRetrievalActivity activity;

    public LicenseRefreshReceiver(ConfigurationOrangeLicenseRetrievalActivity activity) {
        super(PrefKeys.IntentActions.licenseRefreshAction, activity);
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConfigurationOrangeLicenseRetrievalActivity.updateStateFor(activity, true);
    }
}
