/*
 * Builds the offline search plugin for an activity and messenger through ChannelRegistry.
 * checkNotNullFromProvides throws if ChannelRegistry returns null.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import dagger.internal.Preconditions;

public final class FlutterViewFactory implements ObjectProvider<OfflineSearchPlugin2> {
    /**
     * The created plugin goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static OfflineSearchPlugin2 create(AMFlutterOnlyOneFragmentActivity activity, BinaryMessenger binaryMessenger) {
        return Preconditions.checkNotNullFromProvides(
                ChannelRegistry.createOfflineSearchPageChannel(activity, binaryMessenger));
    }
}
