package unnamed;

public final class RouteProvider4 implements ObjectProvider<ClosableStore> {
  public static ClosableStore provide(MapViewModel mapViewModel) {
    // Passes the config presenter built for this map view model through Providers.of.
    return Providers.of(ScreenFactories.createConfigPresenter(mapViewModel));
  }
}
