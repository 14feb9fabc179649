package unnamed;

import dagger.internal.Preconditions;

public final class MetricsProvider implements ObjectProvider<BillingProductList> {
  /**
   * Supplies a BillingProductList from FeatureFactory, passed through Preconditions.checkNotNullFromProvides.
   */
  public static BillingProductList create() {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createBillingProductList());
  }
}
