package unnamed;

public final class RouteModelFactory2 implements ObjectProvider<RouteSettingsModel> {
    /**
     * Passes all five dependencies unchanged and in the same order to ModelFactory7.create, then
     * wraps the result.
     */
    public static RouteSettingsModel create(ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, PhysicalObstaclesSettingItem physicalObstaclesSettingItem, PrivilegedTruckSetting privilegedTruckSetting) {
        return Providers.wrap(ModelFactory7.create(resourceAccessor, navigationActions, providerRegistry, physicalObstaclesSettingItem, privilegedTruckSetting));
    }
}
