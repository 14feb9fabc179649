/*
 * Supplies a RecommendChannel built by ChannelFactory2 from the activity and Flutter messenger,
 * and fails through Dagger's Preconditions if the factory returns null.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import dagger.internal.Preconditions;

public final class MessengerProviderFactory2 implements ObjectProvider<RecommendChannel> {
    public static RecommendChannel create(
            AMFlutterFragmentActivity activity,
            BinaryMessenger binaryMessenger) {
        return Preconditions.checkNotNullFromProvides(ChannelFactory2.createRecommendChannel(activity, binaryMessenger));
    }
}
