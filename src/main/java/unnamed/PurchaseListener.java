/*
 * Callback that receives a billing result together with the list of purchases it concerns.
 */
package unnamed;

import java.util.List;

public interface PurchaseListener {
    void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List<Purchase> list);
}
