package unnamed;

public final class ObjectFactory implements ObjectProvider<GooglePlayBilling> {

    /**
     * Hands all five collaborators to FeatureFactory unchecked and returns the billing object
     * wrapped by Providers.provide.
     */
    public static GooglePlayBilling create(BillingClientWrapper billingClientWrapper,
                                           PurchaseStore purchaseStore,
                                           AppSettings3 licenseManagerWrapper,
                                           SubscriptionDetector subscriptionDetector,
                                           BillingProductList billingProductList) {
        return Providers.provide(FeatureFactory.createGooglePlayBilling(billingClientWrapper, purchaseStore,
                licenseManagerWrapper, subscriptionDetector, billingProductList));
    }
}
