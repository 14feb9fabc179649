/*
 * Builds the navigation service by passing all five dependencies, in order, to
 * ComponentFactory8.createService27. checkNotNullFromProvides makes a null result throw instead of
 * being returned.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class NavigationFactory4 implements ObjectProvider<NavigationService> {

    public static NavigationService create(
            ResourceAccessor resourceAccessor,
            NavigationActions navigationActions,
            AutoDeleteWhenFinishSetting autoDeleteWhenFinishSetting,
            ProviderRegistry providerRegistry,
            RouteStepCounter routeStepCounter
    ) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.createService27(
                resourceAccessor,
                navigationActions,
                autoDeleteWhenFinishSetting,
                providerRegistry,
                routeStepCounter
        ));
    }
}
