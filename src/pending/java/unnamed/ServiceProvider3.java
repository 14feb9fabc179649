/*
 * Acts as a Dagger-style provider for ViewModelFactory26, and its only member is a static factory
 * method. It keeps no instance state, so callers can build the factory directly from its five
 * dependencies. A null result from createService57 surfaces as a NullPointerException from
 * checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ServiceProvider3 implements ObjectProvider<ViewModelFactory26> {
    /**
     * Passes the dependencies to ComponentFactory8.createService57 in the same order and returns
     * the result through Preconditions.checkNotNullFromProvides.
     */
    public static ViewModelFactory26 create(unnamed.ResourceAccessor resourceAccessor, unnamed.NavigationActions navigationActions,
                                            unnamed.SettingsSource2 settingsSource2,
                                            unnamed.ProviderRegistry providerRegistry,
                                            unnamed.RouteStepCounter routeStepCounter) {
        return Preconditions.checkNotNullFromProvides(unnamed.ComponentFactory8.createService57(resourceAccessor,
                navigationActions,
                settingsSource2,
                providerRegistry, routeStepCounter));
    }
}
