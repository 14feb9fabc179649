package unnamed;

public final class AutoViewModelFactoryProvider implements ObjectProvider<AutoViewModelFactory> {
    /**
     * Builds through SoundSettingsFactories with all four arguments and returns the result of
     * Providers.unwrap.
     */
    public static AutoViewModelFactory create(ResourceAccessor resourceProvider, NavigationActions actions, ActiveCommandPoiSetting poiSetting, ProviderRegistry registry) {
        return Providers.unwrap(SoundSettingsFactories.createAutoViewModelFactory(resourceProvider, actions, poiSetting, registry));
    }
}
