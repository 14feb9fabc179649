package unnamed;

/**
 * create delegates to FeatureFactory and passes the result through Providers.wrap.
 */
public final class RouteResultFactory implements ObjectProvider<FinalModel> {

    public static FinalModel create(ResourceAccessor resourceProvider, ProviderRegistry localDataRepository) {
        FinalModel result = FeatureFactory.createFinalModel(resourceProvider, localDataRepository);
        return Providers.wrap(result);
    }
}
