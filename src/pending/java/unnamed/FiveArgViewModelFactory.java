package unnamed;

/**
 * Static provider that builds a LicenseViewModel from its five billing and settings dependencies.
 */
public final class FiveArgViewModelFactory implements ObjectProvider<LicenseViewModel> {
  public static LicenseViewModel create(BillingProductList billingProducts,
      ResourceAccessor resources, AppSettings3 preferences, PurchaseStore purchaseStore,
      ProductIdsSubject productIds) {
    return ProvidesChecks.requireNonNull(FeatureFactory.createLicenseViewModel(billingProducts, resources,
        preferences, purchaseStore, productIds));
  }
}
