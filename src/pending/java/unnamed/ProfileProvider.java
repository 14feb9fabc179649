package unnamed;

/**
 * Provides implementation for {@link TrafficChannelHandler} .
 */
public final class ProfileProvider implements ObjectProvider<TrafficChannelHandler> {

    /**
     * A channel is created on every call; Providers.singleton decides what is kept.
     */
    public static TrafficChannelHandler create(final AutoMapaWrapper autoMapa) {
        return Providers.singleton(MapChannelFactory.Companion.createTrafficChannel(autoMapa));
    }


}
