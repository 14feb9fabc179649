/*
 * Callback that receives a Google Play Billing BillingResult for a purchase.
 */
package unnamed;

public interface PurchaseResultListener2 {
    void onPurchaseResult(com.android.billingclient.api.BillingResult purchaseResult);

}
