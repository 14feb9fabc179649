package unnamed;

import dagger.internal.Preconditions;

public final class AutoViewModelFactoryProvider implements ObjectProvider<AutoViewModelFactory> {
    /**
     * Builds through SoundSettingsFactories with all four arguments and returns the result of
     * Preconditions.checkNotNullFromProvides.
     */
    public static AutoViewModelFactory create(ResourceAccessor resourceProvider, NavigationActions actions, ActiveCommandPoiSetting poiSetting, ProviderRegistry registry) {
        return Preconditions.checkNotNullFromProvides(SoundSettingsFactories.createAutoViewModelFactory(resourceProvider, actions, poiSetting, registry));
    }
}
