package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

import kotlin.jvm.internal.Intrinsics;

/**
 * App-wide holder of the panel engine's messenger, set up with that engine's other channels. No
 * channel name of its own appears anywhere, so it registers no handler and only keeps the last
 * messenger it was given.
 */
public final class GlobalChannel {
    public static final GlobalChannel INSTANCE = new GlobalChannel();
    public volatile BinaryMessenger binaryMessenger;

    private GlobalChannel() {
    }

    public final void setUp(BinaryMessenger binaryMessenger) {
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        this.binaryMessenger = binaryMessenger;
    }
}
