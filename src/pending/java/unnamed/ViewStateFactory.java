package unnamed;

import dagger.internal.Preconditions;

public final class ViewStateFactory implements ObjectProvider<MapScaleViewModelFactory> {
    /**
     * Creates the map scale view model factory and returns it through Preconditions.checkNotNullFromProvides.
     */
    public static MapScaleViewModelFactory createViewState(ProviderRegistry providerRegistry, ResourceAccessor resourceAccessor, DriveScale3DSetting driveScale3DSetting, NavigationActions navigationActions) {
        return Preconditions.checkNotNullFromProvides(MapScaleViewModels.createSettingsState(providerRegistry, resourceAccessor, driveScale3DSetting, navigationActions));
    }
}
