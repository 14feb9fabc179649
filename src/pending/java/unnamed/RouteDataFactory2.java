package unnamed;

import dagger.internal.Preconditions;

public final class RouteDataFactory2 implements Provider2<RouteDataSource> {

    /**
     * Static factory; the source passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static RouteDataSource create(PreferenceStore4 bundle, ResourceAccessor resourceProvider, ItemModel itemModel) {
        return Preconditions.checkNotNullFromProvides(RouteDataResolver.createRouteDataSource(bundle, resourceProvider, itemModel));
    }

}
