package unnamed;

import dagger.internal.Preconditions;

/**
 * create delegates to FeatureFactory and passes the result through Preconditions.checkNotNullFromProvides.
 */
public final class RouteResultFactory implements ObjectProvider<FinalModel> {

    public static FinalModel create(ResourceAccessor resourceProvider, ProviderRegistry localDataRepository) {
        FinalModel result = FeatureFactory.createFinalModel(resourceProvider, localDataRepository);
        return Preconditions.checkNotNullFromProvides(result);
    }
}
