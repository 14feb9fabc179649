package unnamed;

import dagger.internal.Preconditions;

public final class ComponentSupplier implements ObjectProvider<SubscriptionPurchaseManager> {
  public static SubscriptionPurchaseManager create() {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createSubscriptionPurchaseManager());
  }
}
