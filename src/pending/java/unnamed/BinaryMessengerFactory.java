package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class BinaryMessengerFactory implements ObjectProvider<RateDialogPlugin> {
    /**
     * Builds the rate-dialog plugin bound to the given channel and messenger.
     */
    public static RateDialogPlugin create(final StateChannel channel, final BinaryMessenger messenger) {
        return Providers.wrap(FeatureFactory.createRateDialogPlugin(channel, messenger));
    }
}
