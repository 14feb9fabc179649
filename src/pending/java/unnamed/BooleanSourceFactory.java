package unnamed;

public final class BooleanSourceFactory implements ObjectProvider<BooleanSource> {
  /**
   * Creates the source from both dependencies and wraps it with Providers.of.
   */
  public static BooleanSource wrap(Cleanable cleanable, MapsStatusController mapsStatusController) {
    return Providers.of(FeatureFactory.createBooleanSource(cleanable, mapsStatusController));
  }
}
