/*
 * Callback that receives a Play Billing BillingResult together with a string.
 */
package unnamed;

public interface BillingResultListener {
    public void onResult(com.android.billingclient.api.BillingResult billingResult, String str);
}
