package unnamed;

import dagger.internal.Preconditions;

public final class PlaceProviderFactory implements ObjectProvider<PlaceProvider> {
  /**
   * Builds a PlaceProvider from placeArgs and passes it through Preconditions.checkNotNullFromProvides.
   */
  public static PlaceProvider create(PlaceArgs placeArgs) {
    return Preconditions.checkNotNullFromProvides(ComponentFactory5.createPlaceProvider(placeArgs));
  }
}
