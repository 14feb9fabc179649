/*
 * Dagger provider method that builds a RouteModel through ComponentFactory5.createRouteModel,
 * throwing if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RouteModelFactory implements ObjectProvider<RouteModel> {
    public static RouteModel provideRouteModel(final PreferenceStore4 resourceProvider, final ResourceAccessor resources) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createRouteModel(resourceProvider, resources));
    }
}
