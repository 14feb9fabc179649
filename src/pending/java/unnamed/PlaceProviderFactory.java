package unnamed;

public final class PlaceProviderFactory implements ObjectProvider<PlaceProvider> {
  /**
   * Builds a PlaceProvider from placeArgs and passes it through Providers.checkNotNull.
   */
  public static PlaceProvider create(PlaceArgs placeArgs) {
    return Providers.checkNotNull(ComponentFactory5.createPlaceProvider(placeArgs));
  }
}
