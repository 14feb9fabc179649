package unnamed;

import dagger.internal.Preconditions;

public final class NativeBridgeFactory implements ObjectProvider<ViewModelFactory25> {
    /**
     * Forwards the arguments unchanged and in the same order to ComponentFactory8, then passes the
     * result through Preconditions.checkNotNullFromProvides.
     */
    public static ViewModelFactory25 create(ResourceAccessor resourceAccessor, NavigationActions navigationActions, LocationData locationData, ProviderRegistry providerRegistry, RouteStepCounter routeStepCounter) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.createService46(resourceAccessor, navigationActions, locationData, providerRegistry, routeStepCounter));
    }
}
