package unnamed;

import dagger.internal.Preconditions;

public final class RouteDataFactory implements ObjectProvider<MapViewModel> {
    /**
     * Builds the view model from both arguments, then passes it through Preconditions.checkNotNullFromProvides.
     */
    public static MapViewModel create(EventSubjects eventSubjects, ProviderRegistry providerContainer) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createMapViewModel(eventSubjects, providerContainer));
    }
}
