package unnamed;

import dagger.internal.Preconditions;

public final class RoutePointStoreFactory implements ObjectProvider<RoutePointStore> {
    /**
     * Wraps the feature factory's store in Preconditions.checkNotNullFromProvides before returning it.
     */
    public static RoutePointStore provide(RouteDataSource source) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.provideRoutePointStore(source));
    }
}
