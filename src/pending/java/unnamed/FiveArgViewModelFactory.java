package unnamed;

/**
 * Static provider that builds a GooglePlaySubscriptionPurchase from its five billing and settings dependencies.
 */
public final class FiveArgViewModelFactory implements ObjectProvider<GooglePlaySubscriptionPurchase> {
  public static GooglePlaySubscriptionPurchase create(BillingProductList billingProducts,
      ResourceAccessor resources, LicenseManagerWrapper preferences, PurchaseStore purchaseStore,
      ProductIdsSubject productIds) {
    return ProvidesChecks.requireNonNull(UncalledFeatureProviders.provideLicenseViewModel(billingProducts, resources,
        preferences, purchaseStore, productIds));
  }
}
