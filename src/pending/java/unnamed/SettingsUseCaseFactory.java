package unnamed;

import dagger.internal.Preconditions;

/**
 * Dagger provider method that builds the sound SettingsUseCase from resources, navigator, corners
 * repository and schedulers.
 */
public final class SettingsUseCaseFactory implements ObjectProvider<SettingsUseCase> {
    /**
     * Builds the sound settings use case and wraps it with Preconditions.checkNotNullFromProvides.
     */
    public static SettingsUseCase provide(ResourceAccessor resProvider, NavigationActions settingsNavigator, SoundCornersPreference tyrCornersRepository, ProviderRegistry appSchedulers) {
        // If the module method returns null, this call throws instead of injecting the null.
        return Preconditions.checkNotNullFromProvides(SoundSettingsFactories.provideSettingsUseCase(resProvider, settingsNavigator, tyrCornersRepository, appSchedulers));
    }
}
