/*
 * Builds the online search plugin by passing the activity, messenger and both wrappers unchanged,
 * in order, to ChannelRegistry.createOnlineSearchChannel.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import dagger.internal.Preconditions;

public final class HybridChannelProvider implements ObjectProvider<OnlineSearchPlugin> {
    public static OnlineSearchPlugin provide(final AMFlutterOnlyOneFragmentActivity amFlutterOnlyOneFragmentActivity, final BinaryMessenger binaryMessenger, final AutoMapaWrapper autoMapaWrapper, final AnalyticsWrapper analyticsWrapper) {
        // checkNotNullFromProvides throws NullPointerException when the factory returns null, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(ChannelRegistry.createOnlineSearchChannel(amFlutterOnlyOneFragmentActivity, binaryMessenger, autoMapaWrapper, analyticsWrapper));
    }
}
