/*
 * Builds a PlayBillingFlow from its four dependencies through FeatureFactory and returns it after
 * passing it through ProvisionChecks.checkNotNullFromProvides.
 */
package unnamed;

public final class PlayBillingFlowProvider implements ObjectProvider<PlayBillingFlow> {
   public static PlayBillingFlow createPlayBillingFlow(AnalyticsWrapper analyticsWrapper, BillingClientWrapper billingClientWrapper, PurchaseLicenseChecker purchaseLicenseChecker, PurchaseStore purchaseStore) {
      return ProvisionChecks.checkNotNullFromProvides(FeatureFactory.createPlayBillingFlow(analyticsWrapper, billingClientWrapper, purchaseLicenseChecker, purchaseStore));
   }
}
