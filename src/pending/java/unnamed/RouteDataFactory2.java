package unnamed;

public final class RouteDataFactory2 implements Provider2<RouteDataSource> {

    /**
     * Static factory; the source passes through Wrappers.wrap before it is returned.
     */
    public static RouteDataSource create(Bundle2 bundle, ResourceProvider resourceProvider, ItemModel itemModel) {
        return Wrappers.wrap(RouteDataResolver.createRouteDataSource(bundle, resourceProvider, itemModel));
    }

}
