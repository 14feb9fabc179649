/*
 * Callback receiving a Play Billing result together with a country code value.
 */
package unnamed;

public interface BillingResponseListener {
   void onBillingResult(com.android.billingclient.api.BillingResult result, CountryCodeInfo countryCode);
}
