package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.PrefKeys;

/**
 * Tells the app that a store purchase went through, so that the licence is looked at again.
 */
public class PurchaseNotifier {

    private static final PurchaseNotifier instance = new PurchaseNotifier();

    public static PurchaseNotifier getInstance() {
        return instance;
    }

    public void notifyPurchased() {
        AppBase.sendLocalBroadcast(PrefKeys.IntentActions.licenseRefreshAction);
    }
}
