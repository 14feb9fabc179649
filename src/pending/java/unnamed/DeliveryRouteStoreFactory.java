package unnamed;

import dagger.internal.Preconditions;

public final class DeliveryRouteStoreFactory implements ObjectProvider<DeliveryRouteStore> {
  /**
   * The store comes from FeatureFactory and is passed through Preconditions.checkNotNullFromProvides.
   */
  public static DeliveryRouteStore create(PreferenceStore4 appPreferences) {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createDeliveryRouteStore(appPreferences));
  }
}
