package unnamed;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

public final class BinaryMessengerProvider implements ObjectProvider<BinaryMessenger> {
    /**
     * Gets the engine's BinaryMessenger through FeatureFactory and returns it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static BinaryMessenger create(FlutterEngine binaryMessengerFlutterEngine) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.getBinaryMessenger2(binaryMessengerFlutterEngine));
    }
}
