/*
 * Static provision method that assembles a VehicleSettingsModel through ModelFactory7 from a
 * resource accessor, navigation actions, a provider registry and three vehicle setting items,
 * returning it after a not-null check.
 */
package unnamed;

public final class SessionFactory6 implements ObjectProvider<VehicleSettingsModel> {

    public static VehicleSettingsModel provide(ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, VehicleBreakSignSetting vehicleBreakSignSetting, PrivilegedTruckSetting privilegedTruckSetting, PhysicalObstaclesSettingItem physicalObstaclesSettingItem) {
        return ProvisionChecks.checkNotNullFromProvides(ModelFactory7.create(resourceAccessor, navigationActions, providerRegistry, vehicleBreakSignSetting, privilegedTruckSetting, physicalObstaclesSettingItem));
    }

}
