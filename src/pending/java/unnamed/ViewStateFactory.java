package unnamed;

public final class ViewStateFactory implements ObjectProvider<MapScaleViewModelFactory> {
    /**
     * Creates the map scale view model factory and returns it through Providers.wrap.
     */
    public static MapScaleViewModelFactory createViewState(ProviderRegistry providerRegistry, ResourceAccessor resourceAccessor, DriveScale3DSetting driveScale3DSetting, NavigationActions navigationActions) {
        return Providers.wrap(MapScaleViewModels.createSettingsState(providerRegistry, resourceAccessor, driveScale3DSetting, navigationActions));
    }
}
