package unnamed;

public final class MapStyleUseCaseFactory implements ObjectProvider<SpeedMeasureViewModelFactory> {
    /**
     * Builds the view model factory and wraps it with Providers.of.
     */
    public static SpeedMeasureViewModelFactory provide(ProviderRegistry appSchedulers, ResourceAccessor resourceProvider, RoadSpeedInternationalPreference speedMeasureRepository) {
        return Providers.of(ViewModelFactories2.createSpeedMeasureViewModelFactory(appSchedulers, resourceProvider, speedMeasureRepository));
    }
}
