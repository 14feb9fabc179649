package unnamed;

import dagger.internal.Preconditions;

public final class NavigationContextProvider implements ObjectProvider<NavigationContext> {
    public static NavigationContext create(ResourceAccessor resourceProvider, NavigationActions actions, OverburdenAvoidRoadSetting avoidRoadSetting, ProviderRegistry registry, RouteStepCounter stepCounter) {
        // Builds through NavigationContextFactories with all five arguments and returns the result
        // of Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(NavigationContextFactories.createNavigationContext(resourceProvider, actions, avoidRoadSetting, registry, stepCounter));
    }
}
