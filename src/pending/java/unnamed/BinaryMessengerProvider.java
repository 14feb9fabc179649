package unnamed;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

public final class BinaryMessengerProvider implements ObjectProvider<BinaryMessenger> {
    /**
     * Gets the engine's BinaryMessenger through FeatureFactory and returns it through
     * Providers.wrap.
     */
    public static BinaryMessenger create(FlutterEngine binaryMessengerFlutterEngine) {
        return Providers.wrap(FeatureFactory.getBinaryMessenger2(binaryMessengerFlutterEngine));
    }
}
