package unnamed;

import dagger.internal.Preconditions;

public final class ViewModelCreator3 implements ObjectProvider<DeliveryViewModel> {
    /**
     * Builds the service from the four dependencies and returns it wrapped by Preconditions.checkNotNullFromProvides.
     */
    public static DeliveryViewModel create(ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return Preconditions.checkNotNullFromProvides(Builder.createService14(resourceAccessor, navigationActions, providerRegistry, routeStepCounter));
    }
}
