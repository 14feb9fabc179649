package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory10 implements ObjectProvider<BinaryChannel> {
    /**
     * Wraps the result of createSpeedCamChannel with Preconditions.checkNotNullFromProvides on every call.
     */
    public static BinaryChannel create() {
        return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createSpeedCamChannel());
    }
}
