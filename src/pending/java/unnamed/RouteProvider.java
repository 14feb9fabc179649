/*
 * Supplies the sound settings view model factory by passing all four dependencies to
 * BluetoothViewModels.createStore, and the Preconditions check throws if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RouteProvider implements ObjectProvider<SoundSettingsViewModelFactory> {

    public static SoundSettingsViewModelFactory provide(ResourceAccessor resourceAccessor, NavigationActions navigationActions, SoundDelayUseCase soundDelayUseCase, ProviderRegistry providerRegistry) {

        return Preconditions.checkNotNullFromProvides(BluetoothViewModels.createStore(resourceAccessor, navigationActions, soundDelayUseCase, providerRegistry));
    }
}
