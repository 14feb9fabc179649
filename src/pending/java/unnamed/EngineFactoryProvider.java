/*
 * Static factory that builds a SettingsViewModelFactory8 through
 * MapScaleViewModels.createScaleFilter from the four given dependencies. It throws
 * NullPointerException via Dagger's checkNotNullFromProvides if that call returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class EngineFactoryProvider implements ObjectProvider<SettingsViewModelFactory8> {

    public static SettingsViewModelFactory8 create(ProviderRegistry providerRegistry, ResourceAccessor resourceAccessor, ScaleFilterDependency scaleFilterDependency, NavigationActions navigationActions) {
        SettingsViewModelFactory8 settingsViewModelFactory8 = MapScaleViewModels.createScaleFilter(providerRegistry, resourceAccessor, scaleFilterDependency, navigationActions);
        return Preconditions.checkNotNullFromProvides(settingsViewModelFactory8);
    }
}
