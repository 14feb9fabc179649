/*
 * Builds the engine settings channel by passing the holder and messenger to
 * ChannelRegistry.createEngineSettingsChannel, and throws NullPointerException instead of
 * returning null.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

public final class MessengerStateProvider implements ObjectProvider<EngineSettingsChannel> {
    public static EngineSettingsChannel provide(final BinaryMessengerHolder binaryMessengerHolder, final BinaryMessenger binaryMessenger) {
        return Preconditions.checkNotNullFromProvides(ChannelRegistry.createEngineSettingsChannel(binaryMessengerHolder, binaryMessenger));
    }
}
