package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class MessengerStateProvider implements ObjectProvider<EngineSettingsChannel> {
    /**
     * Both the holder and the messenger go to ChannelRegistry unchanged; this class keeps no
     * state.
     */
    public static EngineSettingsChannel provide(final BinaryMessengerHolder binaryMessengerHolder, final BinaryMessenger binaryMessenger) {
        return Providers.checkNotNull(ChannelRegistry.createEngineSettingsChannel(binaryMessengerHolder, binaryMessenger));
    }
}
