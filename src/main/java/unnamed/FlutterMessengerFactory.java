/*
 * Builds the speed-camera channel on the given BinaryMessenger, and Dagger's check throws if the
 * factory returns null.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

public final class FlutterMessengerFactory implements ObjectProvider<BinaryChannel> {
    public static BinaryChannel create(BinaryMessenger binaryMessenger) {
        return Preconditions.checkNotNullFromProvides(ChannelFactory2.createSpeedCamChannel(binaryMessenger));
    }
}
