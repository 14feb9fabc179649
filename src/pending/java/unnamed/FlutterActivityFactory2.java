package unnamed;

import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.FlutterActivityDelegate;
import pl.galnovex.core.theme.ThemeManager;

/**
 * Builds the Flutter delegate config through ChannelFactory2 and passes it through Providers.of;
 * it holds no state.
 */
public final class FlutterActivityFactory2 implements ObjectProvider<FlutterActivityDelegate.Config>
{
    public static FlutterActivityDelegate.Config create(
            final AMFlutterFragmentActivity amFlutterFragmentActivity, final AmMethodChannels amMethodChannels, final ActivityHolder activityHolder, final FlutterEngineController flutterEngineController, final ThemeManager themeManager) {
        return Providers.of(ChannelFactory2.createFlutterConfig(amFlutterFragmentActivity, amMethodChannels, activityHolder, flutterEngineController, themeManager));
    }
}
