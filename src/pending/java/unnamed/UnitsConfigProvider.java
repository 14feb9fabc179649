package unnamed;

public final class UnitsConfigProvider implements Provider2<UnitsConfig> {

  /**
   * Wraps the default units config from FeatureFactory through Providers.of.
   */
  public static UnitsConfig createUnitsConfig() {
    return Providers.of(FeatureFactory.getDefaultUnitsConfig());
  }
}
