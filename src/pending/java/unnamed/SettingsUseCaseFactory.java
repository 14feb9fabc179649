package unnamed;

public final class SettingsUseCaseFactory implements ObjectProvider<SettingsUseCase> {
    /**
     * Builds the sound settings use case and wraps it with Providers.of.
     */
    public static SettingsUseCase provide(ResourceAccessor resProvider, NavigationActions settingsNavigator, SoundCornersPreference tyrCornersRepository, ProviderRegistry appSchedulers) {
        return Providers.of(SoundSettingsFactories.provideSettingsUseCase(resProvider, settingsNavigator, tyrCornersRepository, appSchedulers));
    }
}
