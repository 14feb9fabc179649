package unnamed;

import dagger.internal.Preconditions;

public final class TrackSourceFactory implements ObjectProvider<MapController2> {
  public static MapController2 create(Provider5<NavigationHost> lazyHost) {
    // Built by FeatureFactory from the lazy host, then passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createNavigationHostProvider(lazyHost));
  }
}
