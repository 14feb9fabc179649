/*
 * Callback receiving a Play Billing result together with a transaction token.
 */
package unnamed;

public interface ResultCallback5 {
    void onResult(com.android.billingclient.api.BillingResult result, TransactionToken token);
}
