package unnamed;

import dagger.internal.Preconditions;

public final class MapRendererProvider implements Apq<PlaceSearcherListModel> {
  public static PlaceSearcherListModel create(
      PlacesSearchUseCase placesSearchUseCase,
      PlacesSearch placesSearch,
      SearchRepository searchRepository,
      ContentLoader resourceProvider,
      ResourceAccessor iEmaRouterWrapper,
      ProviderRegistry aqSettings) {
    // Every call builds a new model through the factory and passes it through Preconditions.checkNotNullFromProvides.
    // Nothing is cached.
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createPlaceSearcherListModel(placesSearchUseCase, placesSearch,
        searchRepository, resourceProvider, iEmaRouterWrapper, aqSettings));
  }
}
