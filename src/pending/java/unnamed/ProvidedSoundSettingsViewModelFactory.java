/*
 * Dagger provider that returns the sound settings view model factory built from the four given
 * dependencies; a null result throws instead of being returned.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProvidedSoundSettingsViewModelFactory implements ObjectProvider<ViewModelFactory4> {
    public static ViewModelFactory4 provide(ResourceAccessor resourceAccessor, NavigationActions navigationActions, SoundRouteDistanceSetting soundRouteDistanceSetting, ProviderRegistry providerRegistry) {
        return Preconditions.checkNotNullFromProvides(SoundSettingsFactories.provideViewModelFactory(resourceAccessor, navigationActions, soundRouteDistanceSetting, providerRegistry));
    }
}
