package unnamed;

import dagger.internal.Preconditions;

/**
 * provide is static; it passes the created service through Preconditions.checkNotNullFromProvides before returning it.
 */
public final class ViewModelFactoryProvider implements Provider2<ViewModelFactory> {

    public static ViewModelFactory provide(NavigationActions bluetoothController, ResourceAccessor resourceProvider, BuildingHeightSetting buildingHeightSetting, ProviderRegistry appSchedulers) {
        return Preconditions.checkNotNullFromProvides(IdPresenterViewModels.createService28(bluetoothController, resourceProvider, buildingHeightSetting, appSchedulers));
    }

    /**
     * Builds a new ViewModelFactory40 from the given dependencies on each call and passes it
     * through Preconditions.checkNotNullFromProvides.
     */
    public static ViewModelFactory40 create(CloudControlPresenter cloudControlPresenter, ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter, Setting setting) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.createService44(cloudControlPresenter, resourceAccessor, navigationActions, providerRegistry, routeStepCounter, setting));
    }

    /**
     * Returns the service that ComponentFactory8 builds from these dependencies, after passing it
     * through Preconditions.checkNotNullFromProvides.
     */
    public static ViewModelFactory27 provide(SoundReaderSettings soundReaderSettings, ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.createService34(soundReaderSettings, resourceAccessor, navigationActions, providerRegistry));
    }
}
