/*
 * Callbacks for billing client connection: setup finished with a result, or disconnected.
 */
package unnamed;

public interface BillingListener {
    void onBillingServiceDisconnected();
    void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult);
}
