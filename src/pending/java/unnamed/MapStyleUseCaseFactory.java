package unnamed;

import dagger.internal.Preconditions;

/**
 * Dagger provider method that builds a SpeedMeasureViewModelFactory from schedulers, resources and
 * the speed-measure repository.
 */
public final class MapStyleUseCaseFactory implements ObjectProvider<SpeedMeasureViewModelFactory> {
    /**
     * Builds the view model factory and wraps it with Preconditions.checkNotNullFromProvides.
     */
    public static SpeedMeasureViewModelFactory provide(ProviderRegistry appSchedulers, ResourceAccessor resourceProvider, RoadSpeedInternationalPreference speedMeasureRepository) {
        // If the factory method returns null, this call throws, so callers never receive a null.
        return Preconditions.checkNotNullFromProvides(ViewModelFactories2.createSpeedMeasureViewModelFactory(appSchedulers, resourceProvider, speedMeasureRepository));
    }
}
