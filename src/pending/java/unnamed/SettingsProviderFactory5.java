package unnamed;

import dagger.internal.Preconditions;

public final class SettingsProviderFactory5 implements Apq<MapaWrapperHolder> {
  /**
   * Each call builds a new holder for the given wrapper, passed through Preconditions.checkNotNullFromProvides.
   */
  public static MapaWrapperHolder create(AutoMapaWrapper autoMapaWrapper) {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createMapaWrapperHolder(autoMapaWrapper));
  }
}
