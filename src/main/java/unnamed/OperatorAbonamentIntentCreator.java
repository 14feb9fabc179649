package unnamed;

import android.content.Context;
import android.content.Intent;

import pl.galnovex.common.configuration.WelcomePlayActivity;
import pl.galnovex.common.configuration.welcomePlayPhoneNumber.ui.WelcomePlayPhoneNumberActivity;

/**
 * Intents of the mobile operator subscription: buying a new one through the operator, or using
 * one the user already has (identified by the phone number).
 */
public class OperatorAbonamentIntentCreator {

    public Intent createPurchaseIntent(Context context) {
        return new Intent(context, WelcomePlayActivity.class);
    }

    public Intent createAlternativePurchaseIntent(Context context) {
        return new Intent(context, WelcomePlayPhoneNumberActivity.class);
    }
}
