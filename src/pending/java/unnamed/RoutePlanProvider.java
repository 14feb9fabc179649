package unnamed;

import dagger.internal.Preconditions;

public final class RoutePlanProvider implements ObjectProvider<RoutePlanFactory> {
    /**
     * Each call asks Builder for a factory from these six dependencies and returns it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static RoutePlanFactory provide(MapCloudSettingsPreference mapCloudSettingsPreference,
            CloudControlPresenter cloudControlPresenter, ResourceAccessor resourceAccessor,
            NavigationActions navigationActions, ProviderRegistry providerRegistry,
            RouteStepCounter routeStepCounter) {
        return Preconditions.checkNotNullFromProvides(Builder.createRoutePlanFactory(mapCloudSettingsPreference, cloudControlPresenter,
                resourceAccessor, navigationActions, providerRegistry, routeStepCounter));
    }
}
