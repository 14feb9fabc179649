package unnamed;

public final class DeliveryRouteStoreFactory implements ObjectProvider<DeliveryRouteStore> {
  /**
   * The store comes from FeatureFactory and is passed through Providers.checkNotNull.
   */
  public static DeliveryRouteStore create(PreferenceStore4 appPreferences) {
    return Providers.checkNotNull(FeatureFactory.createDeliveryRouteStore(appPreferences));
  }
}
