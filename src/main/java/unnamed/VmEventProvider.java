/*
 * Provider that gets the map data update dialog model from FeatureFactory;
 * checkNotNullFromProvides throws if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class VmEventProvider implements ObjectProvider<MapDataUpdateDialogModel> {
   public static MapDataUpdateDialogModel create(ProviderRegistry registry, NightlyAutoUpdateController controller, AutoNightlyUpdatePreference repository) {
      return Preconditions.checkNotNullFromProvides(FeatureFactory.provideMapDataUpdateDialogModel(registry, controller, repository));
   }
}
