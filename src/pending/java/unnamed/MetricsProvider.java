package unnamed;

public final class MetricsProvider implements ObjectProvider<BillingProductList> {
  /**
   * Supplies a BillingProductList from FeatureFactory, passed through Providers.checkNotNull.
   */
  public static BillingProductList create() {
    return Providers.checkNotNull(FeatureFactory.createBillingProductList());
  }
}
