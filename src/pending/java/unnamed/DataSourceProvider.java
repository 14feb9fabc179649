package unnamed;

public final class DataSourceProvider implements ObjectProvider<MapZoomController> {

    public static MapZoomController provide() {

        // Takes no arguments and uses the shared MapChannelFactory.INSTANCE.
        return Providers.of(MapChannelFactory.INSTANCE.createLazyMapControllerState());
    }
}
