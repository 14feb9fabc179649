package unnamed;

/**
 * Builds the navigator channel from the config, passing it through Providers.wrap.
 */
public final class ApplicationNavigatorProvider implements ObjectProvider<ApplicationNavigator> {
    public static ApplicationNavigator create(ApplicationNavigatorChannelConfig applicationNavigatorChannelConfig) {
        return Providers.wrap(MapChannelFactory.Companion.createApplicationNavigatorChannel(applicationNavigatorChannelConfig));
    }
}
