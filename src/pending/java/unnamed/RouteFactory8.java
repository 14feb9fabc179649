/*
 * Factory whose create builds a Route through ModelFactory7.build; Dagger's
 * checkNotNullFromProvides throws NullPointerException if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RouteFactory8 implements ObjectProvider<Route> {
    public static Route create(ResourceAccessor dynamicVars, NavigationActions bridge, IncludeVehicleDataInRoutesSetting point, ProviderRegistry registry) {
        return Preconditions.checkNotNullFromProvides(ModelFactory7.build(dynamicVars, bridge, point, registry));
    }
}
