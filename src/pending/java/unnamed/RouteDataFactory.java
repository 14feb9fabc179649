package unnamed;

public final class RouteDataFactory implements ObjectProvider<MapViewModel> {
    /**
     * Builds the view model from both arguments, then passes it through Providers.wrap.
     */
    public static MapViewModel create(EventSubjects eventSubjects, ProviderRegistry providerContainer) {
        return Providers.wrap(FeatureFactory.createMapViewModel(eventSubjects, providerContainer));
    }
}
