package unnamed;

public final class ViewModelCreator3 implements ObjectProvider<DeliveryViewModel> {
    /**
     * Builds the service from the four dependencies and returns it wrapped by Providers.wrap.
     */
    public static DeliveryViewModel create(ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return Providers.wrap(Builder.createService14(resourceAccessor, navigationActions, providerRegistry, routeStepCounter));
    }
}
