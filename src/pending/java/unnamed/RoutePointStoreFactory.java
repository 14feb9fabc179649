package unnamed;

public final class RoutePointStoreFactory implements ObjectProvider<RoutePointStore> {
    /**
     * Wraps the feature factory's store in Providers.checkNotNull before returning it.
     */
    public static RoutePointStore provide(RouteDataSource source) {
        return Providers.checkNotNull(FeatureFactory.provideRoutePointStore(source));
    }
}
