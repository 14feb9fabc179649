package unnamed;

import android.content.Context;

import java.util.Locale;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.PrefKeys;

/**
 * The operator subscription of each product: whether its offer was answered (the proposal screen
 * is then not shown again), and the notice that a subscription changed.
 */
public final class SubscriptionManager {

    private static final String KEY_ENABLED = "AM_SMS_SUBSCRIPTION_ENABLED_";

    private SubscriptionManager() {
    }

    public static void setEnabled(Context context, String productKey, boolean enabled) {
        PreferenceStore2.putValue(KEY_ENABLED + productKey.toLowerCase(Locale.US), enabled);
    }

    public static boolean isEnabled(Context context, String productKey) {
        return PreferenceStore2.getPreferences().getBoolean(KEY_ENABLED + productKey.toLowerCase(Locale.US), false);
    }

    /**
     * Tells the screens that a subscription was started or stopped; with refreshLicense the licence
     * is checked again as well.
     */
    public static void notifySubscriptionChanged(boolean refreshLicense) {
        AppBase.sendLocalBroadcast(BroadcastActions.Action.PURCHASE_STATE_CHANGED);
        if (refreshLicense) {
            AppBase.sendLocalBroadcast(PrefKeys.IntentActions.licenseRefreshAction);
        }
    }
}
