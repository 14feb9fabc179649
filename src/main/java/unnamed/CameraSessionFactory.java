package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

public final class CameraSessionFactory implements ObjectProvider<CameraSession> {

    public static CameraSession provide() {
        return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createDetourChannel());
    }

    /**
     * Builds the detour channel for the given messenger and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static CameraSession create(BinaryMessenger binaryMessenger) {
        return Preconditions.checkNotNullFromProvides(ChannelFactory2.createDetourChannel(binaryMessenger));
    }
}
