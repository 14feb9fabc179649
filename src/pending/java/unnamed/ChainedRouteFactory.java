/*
 * A provider-style factory. Its static get passes five dependencies to
 * ComponentFactory8.createService43 and returns the result, and checkNotNullFromProvides throws if
 * that result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ChainedRouteFactory implements Provider2<ViewModelFactory38> {
    public static ViewModelFactory38 get(
            ResourceAccessor resourceAccessor,
            NavigationActions navigationActions,
            DependencySource dependencySource, ProviderRegistry providerRegistry,
            RouteStepCounter routeStepCounter
    ) {
        return Preconditions.checkNotNullFromProvides(
                ComponentFactory8.createService43(resourceAccessor, navigationActions, dependencySource, providerRegistry, routeStepCounter));
    }
}
