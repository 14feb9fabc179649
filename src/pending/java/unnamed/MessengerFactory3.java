package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class MessengerFactory3 implements ObjectProvider<FlutterNavigator> {
    /**
     * Creates a new navigator on every call and passes it through Providers.of.
     */
    public static FlutterNavigator create(FlutterRouteNameRepository flutterRouteNameRepository, BinaryMessenger messenger) {
        return Providers.of(FeatureFactory.createFlutterNavigator(flutterRouteNameRepository, messenger));
    }
}
