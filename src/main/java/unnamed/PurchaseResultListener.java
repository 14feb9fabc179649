/*
 * Callback that receives a Play Billing BillingResult for a purchase.
 */
package unnamed;

public interface PurchaseResultListener {
	void onPurchaseResult(com.android.billingclient.api.BillingResult purchaseResult);
}
