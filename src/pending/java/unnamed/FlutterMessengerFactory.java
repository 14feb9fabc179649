package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class FlutterMessengerFactory implements ObjectProvider<SpeedCamChannelHandler> {
    public static SpeedCamChannelHandler create(BinaryMessenger binaryMessenger) {
        return Providers.of(ChannelFactory2.createSpeedCamChannel(binaryMessenger));
    }
}
