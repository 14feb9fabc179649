/*
 * Static provider method that gets the include-vehicle-data-in-routes setting from
 * ComponentFactory5, using the preference store, resources and navigation callback; a null result
 * throws NullPointerException instead of being returned.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class IncludeVehicleDataInRoutesSettingFactory implements ObjectProvider<IncludeVehicleDataInRoutesSetting> {
   /**
    * Builds the setting through ComponentFactory5 and passes it through Preconditions.checkNotNullFromProvides.
    */
   public static IncludeVehicleDataInRoutesSetting create(PreferenceStore4 preferenceStore, ResourceAccessor resources, NavigationCallback callback) {
      return Preconditions.checkNotNullFromProvides(ComponentFactory5.createIncludeVehicleDataInRoutesSetting(preferenceStore, resources, callback));
   }
}
