package unnamed;

public final class MapUpdateRepositoryProvider implements ObjectProvider<MapUpdateRecommendedRepository> {
  public static MapUpdateRecommendedRepository provide() {
    // The created repository passes a non-null check before it is returned.
    return Providers.checkNotNullFromProvides(FeatureFactory.createMapUpdateRecommendedRepository());
  }
}
