/*
 * Static provision of the ApplicationNavigatorChannelConfig: the activity, search navigator,
 * activity callback, navigation actions and splash screen controller are passed to
 * ChannelRegistry.createSplashScreenController, and its result is returned.
 */
package unnamed;

import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.info.SplashScreenController;
import dagger.internal.Preconditions;

public final class FlutterProvider implements Provider2<ApplicationNavigatorChannelConfig> {
    /**
     * A null result from the factory makes checkNotNullFromProvides throw NullPointerException
     * instead of returning null.
     */
    public static ApplicationNavigatorChannelConfig get(AMFlutterOnlyOneFragmentActivity aMFlutterOnlyOneFragmentActivity, SearchNavigator mainScreenView, ActivityCallback activityCallback, NavigationActions navigationActions, SplashScreenController splashScreenController) {
        // The factory result goes through Preconditions.checkNotNullFromProvides before it is returned as the
        // channel configuration.
        return Preconditions.checkNotNullFromProvides(ChannelRegistry.createSplashScreenController(aMFlutterOnlyOneFragmentActivity, mainScreenView, activityCallback, navigationActions, splashScreenController));
    }
}
