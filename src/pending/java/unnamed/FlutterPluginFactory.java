package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import dagger.internal.Preconditions;

public final class FlutterPluginFactory implements ObjectProvider<FlutterPlugin2> {
    /**
     * Builds the air dialog channel and returns it wrapped by Preconditions.checkNotNullFromProvides; all four
     * arguments pass through unchanged.
     */
    public static FlutterPlugin2 create(FeatureFactory factory, ActivityCallbacks activityCallbacks, AMFlutterFragmentActivity activity, BinaryMessenger binaryMessenger) {
        return Preconditions.checkNotNullFromProvides(ChannelFactory2.createAirDialogChannel(factory, activityCallbacks, activity, binaryMessenger));
    }
}
