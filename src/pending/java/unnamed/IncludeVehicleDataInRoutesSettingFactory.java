package unnamed;

public final class IncludeVehicleDataInRoutesSettingFactory implements ObjectProvider<IncludeVehicleDataInRoutesSetting> {
   /**
    * Builds the setting through ComponentFactory5 and passes it through Providers.wrap.
    */
   public static IncludeVehicleDataInRoutesSetting create(PreferenceStore4 preferenceStore, ResourceAccessor resources, NavigationCallback callback) {
      return Providers.wrap(ComponentFactory5.createIncludeVehicleDataInRoutesSetting(preferenceStore, resources, callback));
   }
}
