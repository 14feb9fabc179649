package unnamed;

public final class CameraSessionFactory implements ObjectProvider<CameraSession> {

    public static CameraSession provide() {
        return Providers.get(MapChannelFactory.Companion.createDetourChannel());
    }
}
