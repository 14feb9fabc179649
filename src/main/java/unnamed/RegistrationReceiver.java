package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import pl.galnovex.common.configuration.ConfigurationOrangeLicenseRetrievalActivity;

/**
 * Follows the registration of the licence code the SMS purchase received: when the licence server
 * confirms that very licence, the purchase is complete (its subscription runs) and the screen offers
 * the map; any answer is shown with its licence errors.
 */
public class RegistrationReceiver extends PermissionHandler {

    private final ConfigurationOrangeLicenseRetrievalActivity activity;

    public RegistrationReceiver(ConfigurationOrangeLicenseRetrievalActivity activity) {
        super(new String[]{"pl.galnovex.common.V", "pl.galnovex.common.E1"}, activity);
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PurchaseProcess process = ConfigurationOrangeLicenseRetrievalActivity.getCurrentProduct();
        String license = process.getLicense();
        String registered = intent.getStringExtra(LicenseReceiver.EXTRA_LICENSE_NUMBER);
        boolean confirmed = "pl.galnovex.common.V".equals(intent.getAction()) && intent.getIntExtra(LicenseReceiver.EXTRA_DAYS, 0) > 0;
        if (confirmed && !TextUtils.isEmpty(license) && license.equalsIgnoreCase(registered)) {
            process.setActivated(true);
            process.markCancelled(false);
            process.setState(PurchaseStepState.LicenseRegistrationCompleted);
            ConfigurationOrangeLicenseRetrievalActivity.setGoToMapState(activity, true);
        }
        ConfigurationOrangeLicenseRetrievalActivity.updateStateFor(activity, true);
    }
}
