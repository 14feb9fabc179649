package unnamed;

import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.info.NavigationProvider;
import dagger.internal.Preconditions;

public final class ApplicationNavigatorChannelConfigFactory implements ObjectProvider<ApplicationNavigatorChannelConfig> {

    /**
     * Builds the config through ChannelFactory2 from the given activity, screen and navigation
     * objects, then passes it through Preconditions.checkNotNullFromProvides.
     */
    public static ApplicationNavigatorChannelConfig get(AMFlutterFragmentActivity amFlutterFragmentActivity, SearchNavigator application, ActivityCallback screenStateUseCase, NavigationActions navigationClient, NavigationProvider navigationNavigationProvider) {
        return Preconditions.checkNotNullFromProvides(ChannelFactory2.createSplashScreenController(amFlutterFragmentActivity, application, screenStateUseCase, navigationClient, navigationNavigationProvider));
    }
}
