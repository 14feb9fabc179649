package unnamed;

public final class ProvidedSoundSettingsViewModelFactory implements ObjectProvider<ViewModelFactory4> {
    /**
     * Builds the sound settings view model factory from these four dependencies through
     * SoundSettingsFactories.
     */
    public static ViewModelFactory4 provide(ResourceAccessor resourceAccessor, NavigationActions navigationActions, SoundRouteDistanceSetting soundRouteDistanceSetting, ProviderRegistry providerRegistry) {
        return Providers.wrap(SoundSettingsFactories.provideViewModelFactory(resourceAccessor, navigationActions, soundRouteDistanceSetting, providerRegistry));
    }
}
