package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the navigator channel from the config, passing it through Preconditions.checkNotNullFromProvides.
 */
public final class ApplicationNavigatorProvider implements ObjectProvider<ApplicationNavigator> {
    public static ApplicationNavigator create(ApplicationNavigatorChannelConfig applicationNavigatorChannelConfig) {
        return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createApplicationNavigatorChannel(applicationNavigatorChannelConfig));
    }
}
