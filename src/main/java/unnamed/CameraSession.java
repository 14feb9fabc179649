package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/**
 * The detour channel of the Flutter screens. The first commit holds none of the method names the
 * Dart side sends on it, so every call is answered as not implemented.
 */
public final class CameraSession {
    public MethodChannel channel;

    public void attach(BinaryMessenger binaryMessenger) {
        channel = new MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/detour");
        channel.setMethodCallHandler((call, result) -> result.notImplemented());
    }
}
