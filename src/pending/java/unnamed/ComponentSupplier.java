package unnamed;

public final class ComponentSupplier implements ObjectProvider<SubscriptionPurchaseManager> {
  public static SubscriptionPurchaseManager create() {
    return Providers.provide(FeatureFactory.createSubscriptionPurchaseManager());
  }
}
