package unnamed;

import java.util.List;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface PurchaseListener2 {

    /**
     * Called when purchases are updated, with the billing result and the affected purchases.
     */
    void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, List<Purchase> purchases);

}
