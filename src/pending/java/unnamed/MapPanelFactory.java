/*
 * Provides the navigator channel configuration built by MapChannelFactory.Companion from the map
 * activity, navigator, callback, navigation actions and splash screen controller, failing on a
 * null result.
 */
package unnamed;

import pl.galnovex.common.info.SplashScreenController;
import pl.galnovex.common.map.ui.MapActivity;
import dagger.internal.Preconditions;

public final class MapPanelFactory implements ObjectProvider<ApplicationNavigatorChannelConfig>
{
	public static ApplicationNavigatorChannelConfig create(MapActivity activity, ApplicationNavigator navigator, ActivityCallback activityCallback, NavigationActions navigationActions, SplashScreenController splashScreenController)
	{
		return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createNavigatorConfig(activity, navigator, activityCallback, navigationActions, splashScreenController));
	}
}
