package unnamed;

public final class GetAutoMapaEditionUseCaseConfigProvider implements ObjectProvider<GetAutoMapaEditionUseCaseConfig> {

    /**
     * Builds the config through the factory and passes the result through Providers.checkNotNull
     * before returning it.
     */
    public static GetAutoMapaEditionUseCaseConfig create(
            CurrentLocationRepository currentLocationRepository, AutoMapaEditionRepository repository,
            CoroutineDispatcher coroutinesDispatcher) {
        return Providers.checkNotNull(FeatureFactory.createUseCaseConfig(currentLocationRepository,
                repository, coroutinesDispatcher));
    }
}
