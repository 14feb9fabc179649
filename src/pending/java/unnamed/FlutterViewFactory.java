package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;

public final class FlutterViewFactory implements ObjectProvider<OfflineSearchPlugin2> {
    /**
     * The created plugin goes through Providers.checkNotNull before it is returned.
     */
    public static OfflineSearchPlugin2 create(AMFlutterOnlyOneFragmentActivity activity, BinaryMessenger binaryMessenger) {
        return Providers.checkNotNull(
                ChannelRegistry.createOfflineSearchPlugin(activity, binaryMessenger));
    }
}
