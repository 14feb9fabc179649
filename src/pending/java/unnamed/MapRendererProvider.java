package unnamed;

public final class MapRendererProvider implements Apq<PlaceSearcherListModel> {
  public static PlaceSearcherListModel create(
      PlacesSearchUseCase placesSearchUseCase,
      PlacesSearch placesSearch,
      SearchRepository searchRepository,
      ContentLoader resourceProvider,
      ResourceAccessor iEmaRouterWrapper,
      ProviderRegistry aqSettings) {
    // Every call builds a new model through the factory and passes it through Qmu.instanceof__3.
    // Nothing is cached.
    return Qmu.instanceof__3(FeatureFactory.createPlaceSearcherListModel(placesSearchUseCase, placesSearch,
        searchRepository, resourceProvider, iEmaRouterWrapper, aqSettings));
  }
}
