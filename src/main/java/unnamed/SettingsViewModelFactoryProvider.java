/*
 * Static provider entry point that builds a SettingsViewModelFactory and fails with an exception
 * if the builder returns null. Beyond the Provider2 type, the shown class adds only this static
 * method.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SettingsViewModelFactoryProvider implements Provider2<SettingsViewModelFactory> {

    /**
     * Arguments go to Builder.createService17 in the same order; the result passes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static SettingsViewModelFactory create(NavigationActions settingsNavigator,
                                                  ResourceAccessor resourceProvider,
                                                  ProviderRegistry appSchedulers) {
        return Preconditions
                .checkNotNullFromProvides(Builder.createService17(settingsNavigator, resourceProvider, appSchedulers));
    }
}
