package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory10 implements ObjectProvider<SpeedCamChannelHandler> {
    /**
     * Wraps the result of createSpeedCamChannel with Preconditions.checkNotNullFromProvides on every call.
     */
    public static SpeedCamChannelHandler create() {
        return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createSpeedCamChannel());
    }
}
