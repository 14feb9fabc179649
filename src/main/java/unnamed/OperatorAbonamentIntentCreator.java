package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Intents of the mobile operator subscription, PL or EU: both open the operator's phone-number
 * step with the requested subscription, as the graph's PhoneNumberIntentFactory builds them.
 */
public class OperatorAbonamentIntentCreator {

    public final PhoneNumberIntentFactory intentFactory;

    public OperatorAbonamentIntentCreator(PlaybackInfo mobileNetworkWrapper) {
        this.intentFactory = new PhoneNumberIntentFactory(mobileNetworkWrapper);
    }

    public Intent createPurchaseIntent(Context context) {
        return intentFactory.createPrimaryIntent(context);
    }

    public Intent createAlternativePurchaseIntent(Context context) {
        return intentFactory.createSecondaryIntent(context);
    }
}
