package unnamed;

import dagger.internal.Preconditions;

public final class DeliveryRouteStoreFactory implements ObjectProvider<DeliveryRepository> {
  /**
   * The store comes from FeatureFactory and is passed through Preconditions.checkNotNullFromProvides.
   */
  public static DeliveryRepository create(PreferenceStore4 appPreferences) {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createDeliveryRouteStore(appPreferences));
  }
}
