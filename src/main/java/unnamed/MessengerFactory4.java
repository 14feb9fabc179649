package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

public final class MessengerFactory4 implements ObjectProvider<ApplicationNavigator> {
    /**
     * Builds the navigator channel from the config and messenger, passed through Preconditions.checkNotNullFromProvides.
     */
    public static ApplicationNavigator create(ApplicationNavigatorChannelConfig applicationNavigatorChannelConfig, BinaryMessenger binaryMessenger) {
        return Preconditions.checkNotNullFromProvides(ChannelFactory2.createApplicationNavigatorChannel(applicationNavigatorChannelConfig, binaryMessenger));
    }
}
