package unnamed;

public final class CoordinateModeCyclerFactory implements ObjectProvider<CoordinateModeCycler> {
  public static CoordinateModeCycler create(CurrentLocationRepository repository) {
    // Construction is delegated to FeatureFactory, and the result is wrapped through Providers.of.
    return Providers.of(FeatureFactory.createCoordinateModeCycler(repository));
  }
}
