/*
 * Static creator that builds a ViewModelFactory18 through ComponentFactory8.createService02 from a
 * resource accessor, navigation actions, unit preferences, a provider registry and a route step
 * counter.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ViewModelFactory18Provider implements ObjectProvider<ViewModelFactory18> {

    public static ViewModelFactory18 createFromParams(ResourceAccessor resourceAccessor,
                                                  NavigationActions navigationActions,
                                                  UnitsPreferenceController unitsPreferenceController,
                                                  ProviderRegistry providerRegistryProviderFactory, RouteStepCounter routeStepCounter) {
        // All five dependencies are passed on unchanged, and the built factory goes through
        // Preconditions.checkNotNullFromProvides before being returned.
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.createService02(resourceAccessor, navigationActions, unitsPreferenceController, providerRegistryProviderFactory, routeStepCounter));
    }
}
