/*
 * Dagger-style provider that hands out the OnlineSearchPlugin built by
 * ChannelFactory2.createOnlineSearchChannel from the activity, messenger and two wrappers.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import dagger.internal.Preconditions;

public final class FlutterChannelProvider implements ObjectProvider<OnlineSearchPlugin> {
    public static OnlineSearchPlugin provide(AMFlutterFragmentActivity aMFlutterFragmentActivity, BinaryMessenger binaryMessenger, AutoMapaWrapper autoMapaWrapper, AnalyticsWrapper analyticsWrapper) {
        // checkNotNullFromProvides throws when the factory returns null, so callers never receive
        // null.
        return Preconditions.checkNotNullFromProvides(ChannelFactory2.createOnlineSearchChannel(aMFlutterFragmentActivity, binaryMessenger, autoMapaWrapper, analyticsWrapper));
    }
}
