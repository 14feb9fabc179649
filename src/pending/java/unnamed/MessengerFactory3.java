package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

public final class MessengerFactory3 implements ObjectProvider<FlutterNavigator> {
    /**
     * Creates a new navigator on every call and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static FlutterNavigator create(FlutterRouteNameRepository flutterRouteNameRepository, BinaryMessenger messenger) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createFlutterNavigator(flutterRouteNameRepository, messenger));
    }
}
