/*
 * Provides SettingsDependencies by delegating to ViewModelFactories3.createSettingsDependencies.
 * Dagger's checkNotNullFromProvides throws if that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RouteServiceFactory implements ObjectProvider<SettingsDependencies> {
    public static SettingsDependencies get(ResourceAccessor resources, NavigationActions navigation, ProviderRegistry providers, EstateNumerationSpeedSetting searchSettings) {
        return Preconditions.checkNotNullFromProvides(ViewModelFactories3.createSettingsDependencies(resources, navigation, providers, searchSettings));
    }
}
