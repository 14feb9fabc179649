package unnamed;

public final class SettingsProviderFactory5 implements Apq<MapaWrapperHolder> {
  /**
   * Each call builds a new holder for the given wrapper, passed through Qmu.instanceof__3.
   */
  public static MapaWrapperHolder create(AutoMapaWrapper autoMapaWrapper) {
    return Qmu.instanceof__3(FeatureFactory.createMapaWrapperHolder(autoMapaWrapper));
  }
}
