/*
 * Static provider of the Flutter activity delegate config: create hands its five dependencies
 * unchanged to ChannelFactory2.createFlutterConfig.
 */
package unnamed;

import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.FlutterActivityDelegate;
import pl.galnovex.core.theme.ThemeManager;
import dagger.internal.Preconditions;

/**
 * Builds the Flutter delegate config through ChannelFactory2 and passes it through Preconditions.checkNotNullFromProvides;
 * it holds no state.
 */
public final class FlutterActivityFactory2 implements ObjectProvider<FlutterActivityDelegate.Config>
{
    /**
     * Preconditions.checkNotNullFromProvides throws NullPointerException on a null config, so the
     * caller only ever receives a non-null result.
     */
    public static FlutterActivityDelegate.Config create(
            final AMFlutterFragmentActivity amFlutterFragmentActivity, final AmMethodChannels amMethodChannels, final ActivityHolder activityHolder, final FlutterEngineController flutterEngineController, final ThemeManager themeManager) {
        return Preconditions.checkNotNullFromProvides(ChannelFactory2.createFlutterConfig(amFlutterFragmentActivity, amMethodChannels, activityHolder, flutterEngineController, themeManager));
    }
}
