/*
 * Static provider that passes its five dependencies directly to ModelFactory7.create and returns
 * the resulting RouteSettingsModel. Preconditions.checkNotNullFromProvides rejects a null result,
 * and the class keeps no state.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RouteModelFactory2 implements ObjectProvider<RouteSettingsModel> {
    public static RouteSettingsModel create(ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, PhysicalObstaclesSettingItem physicalObstaclesSettingItem, PrivilegedTruckSetting privilegedTruckSetting) {
        return Preconditions.checkNotNullFromProvides(ModelFactory7.create(resourceAccessor, navigationActions, providerRegistry, physicalObstaclesSettingItem, privilegedTruckSetting));
    }
}
