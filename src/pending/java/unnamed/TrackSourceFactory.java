package unnamed;

public final class TrackSourceFactory implements ObjectProvider<MapController2> {
  public static MapController2 create(Provider5<NavigationHost> lazyHost) {
    // Built by FeatureFactory from the lazy host, then passed through Providers.checkProvided.
    return Providers.checkProvided(FeatureFactory.createNavigationHostProvider(lazyHost));
  }
}
