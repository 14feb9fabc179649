package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

public final class MessengerProviderFactory implements ObjectProvider<SpeedCamChannelHandler> {
    /**
     * Wraps the registry's handler in Preconditions.checkNotNullFromProvides before returning it.
     */
    public static SpeedCamChannelHandler provide(BinaryMessenger binaryMessenger) {
        return Preconditions.checkNotNullFromProvides(ChannelRegistry.provideChannelHandler(binaryMessenger));
    }
}
