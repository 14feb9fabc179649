package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides implementation for {@link TrafficChannelHandler} .
 */
public final class ProfileProvider implements ObjectProvider<TrafficChannelHandler> {

    /**
     * A channel is created on every call; Preconditions.checkNotNullFromProvides decides what is kept.
     */
    public static TrafficChannelHandler create(final AutoMapaWrapper autoMapa) {
        return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createTrafficChannel(autoMapa));
    }


}
