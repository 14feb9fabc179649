package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

import pl.galnovex.common.flutter.AMFlutterFragmentActivity;

public final class FlutterPluginFactory implements ObjectProvider<UnsupportedMapHandler> {
    /**
     * Builds the air dialog channel and returns it wrapped by Providers.singleton; all four
     * arguments pass through unchanged.
     */
    public static UnsupportedMapHandler create(FeatureFactory factory, ActivityCallbacks activityCallbacks, AMFlutterFragmentActivity activity, BinaryMessenger binaryMessenger) {
        return Providers.singleton(ChannelFactory2.createAirDialogChannel(factory, activityCallbacks, activity, binaryMessenger));
    }
}
