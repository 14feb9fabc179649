package unnamed;

public final class ClosableStoreFactory implements Provider2<ClosableStore> {
 public static ClosableStore createStore(BillingStatusViewModel billingStatusViewModel, LicenseStateViewModel licenseStateViewModel, LicenseViewModel licenseViewModel, BillingProductList billingProductList, BooleanToggle booleanToggle) {
  // ProvisionChecks.requireProvided checks the presenter returned by
  // ScreenFactories.createPurchasePresenter before it is handed out.
  return ProvisionChecks.requireProvided(ScreenFactories.createPurchasePresenter(billingStatusViewModel, licenseStateViewModel, licenseViewModel, billingProductList, booleanToggle));
 }
}
