package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class CameraSessionFactory implements ObjectProvider<CameraSession> {

    /**
     * Builds the detour channel for the given messenger and passes it through Providers.singleton.
     */
    public static CameraSession create(BinaryMessenger binaryMessenger) {
        return Providers.singleton(ChannelFactory2.createDetourChannel(binaryMessenger));
    }

}
