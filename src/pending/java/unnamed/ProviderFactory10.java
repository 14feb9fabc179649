package unnamed;

public final class ProviderFactory10 implements ObjectProvider<SpeedCamChannelHandler> {
    /**
     * Wraps the result of createSpeedCamChannel with Providers.provide on every call.
     */
    public static SpeedCamChannelHandler create() {
        return Providers.provide(MapChannelFactory.Companion.createSpeedCamChannel());
    }
}
