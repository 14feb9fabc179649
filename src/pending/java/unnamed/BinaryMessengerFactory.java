/*
 * Creates a RateDialogPlugin from the state channel and binary messenger through FeatureFactory,
 * and Dagger's check throws if that returns null.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

public final class BinaryMessengerFactory implements ObjectProvider<RateDialogPlugin> {
    public static RateDialogPlugin create(final StateChannel channel, final BinaryMessenger messenger) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createRateDialogPlugin(channel, messenger));
    }
}
