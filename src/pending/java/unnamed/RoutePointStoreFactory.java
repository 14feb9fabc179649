package unnamed;

import dagger.internal.Preconditions;

public final class RoutePointStoreFactory implements ObjectProvider<ChannelProvider> {
    /**
     * Wraps the feature factory's store in Preconditions.checkNotNullFromProvides before returning it.
     */
    public static ChannelProvider provide(RouteDataSource source) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.provideRoutePointStore(source));
    }
}
