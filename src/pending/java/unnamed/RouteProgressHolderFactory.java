/*
 * Factory that returns FeatureFactory's RouteProgressHolder; Dagger's checkNotNullFromProvides
 * throws NullPointerException when it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RouteProgressHolderFactory implements ObjectProvider<RouteProgressHolder> {
    public static RouteProgressHolder create() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createRouteProgressHolder());
    }
}
