package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class MessengerFactory4 implements ObjectProvider<ApplicationNavigator> {
    /**
     * Builds the navigator channel from the config and messenger, passed through Providers.wrap.
     */
    public static ApplicationNavigator create(ApplicationNavigatorChannelConfig applicationNavigatorChannelConfig, BinaryMessenger binaryMessenger) {
        return Providers.wrap(ChannelFactory2.createApplicationNavigatorChannel(applicationNavigatorChannelConfig, binaryMessenger));
    }
}
