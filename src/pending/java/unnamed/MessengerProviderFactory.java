package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class MessengerProviderFactory implements ObjectProvider<SpeedCamChannelHandler> {
    /**
     * Wraps the registry's handler in Providers.checkNotNull before returning it.
     */
    public static SpeedCamChannelHandler provide(BinaryMessenger binaryMessenger) {
        return Providers.checkNotNull(ChannelRegistry.provideChannelHandler(binaryMessenger));
    }
}
