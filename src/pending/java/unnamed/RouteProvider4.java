package unnamed;

import dagger.internal.Preconditions;

public final class RouteProvider4 implements ObjectProvider<ClosableStore> {
  public static ClosableStore provide(MapViewModel mapViewModel) {
    // Passes the config presenter built for this map view model through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ScreenFactories.createConfigPresenter(mapViewModel));
  }
}
