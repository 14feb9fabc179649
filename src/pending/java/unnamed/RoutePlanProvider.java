package unnamed;

public final class RoutePlanProvider implements ObjectProvider<RoutePlanFactory> {
    /**
     * Each call asks Builder for a factory from these six dependencies and returns it through
     * Providers.of.
     */
    public static RoutePlanFactory provide(MapCloudSettingsPreference mapCloudSettingsPreference,
            CloudControlPresenter cloudControlPresenter, ResourceAccessor resourceAccessor,
            NavigationActions navigationActions, ProviderRegistry providerRegistry,
            RouteStepCounter routeStepCounter) {
        return Providers.of(Builder.createRoutePlanFactory(mapCloudSettingsPreference, cloudControlPresenter,
                resourceAccessor, navigationActions, providerRegistry, routeStepCounter));
    }
}
