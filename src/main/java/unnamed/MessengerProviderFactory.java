/*
 * Supplies the speed-cam channel that ChannelRegistry builds for a messenger. Dagger's
 * checkNotNullFromProvides throws if that channel is null.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

public final class MessengerProviderFactory implements ObjectProvider<BinaryChannel> {
    /**
     * Wraps the registry's handler in Preconditions.checkNotNullFromProvides before returning it.
     */
    public static BinaryChannel provide(BinaryMessenger binaryMessenger) {
        return Preconditions.checkNotNullFromProvides(ChannelRegistry.createSpeedCamChannel(binaryMessenger));
    }
}
