/*
 * Static factory for the Google Play billing object. It hands over the collaborators it receives
 * without checking them itself. The only check is on the built result: Dagger's
 * checkNotNullFromProvides throws a NullPointerException if FeatureFactory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ObjectFactory implements ObjectProvider<GooglePlayBilling> {

    /**
     * Hands all five collaborators to FeatureFactory unchecked and returns the billing object
     * wrapped by Preconditions.checkNotNullFromProvides.
     */
    public static GooglePlayBilling create(BillingClientWrapper billingClientWrapper,
                                           PurchaseStore purchaseStore,
                                           AppSettings3 licenseManagerWrapper,
                                           SubscriptionDetector subscriptionDetector,
                                           BillingProductList billingProductList) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createGooglePlayBilling(billingClientWrapper, purchaseStore,
                licenseManagerWrapper, subscriptionDetector, billingProductList));
    }
}
