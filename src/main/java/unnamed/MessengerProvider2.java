/*
 * Dagger provider that builds the engine settings channel over the given Flutter binary messenger
 * and fails if the factory returns null.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

public final class MessengerProvider2 implements ObjectProvider<EngineSettingsChannel> {
    public static EngineSettingsChannel provide(BinaryMessengerHolder instance, BinaryMessenger binaryMessenger) {
        return Preconditions.checkNotNullFromProvides(ChannelFactory2.createEngineSettingsChannel(instance, binaryMessenger));
    }
}
