/*
 * Supplies the config object for the Flutter activity delegate. It forwards its five arguments to
 * ChannelRegistry.createFlutterEngineConfig and passes the result through Dagger's check for
 * provided values, so a null config fails with an exception instead of being returned.
 */
package unnamed;

import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.flutter.FlutterActivityDelegate;
import pl.galnovex.core.theme.ThemeManager;
import dagger.internal.Preconditions;

public final class FlutterActivityFactory implements ObjectProvider<FlutterActivityDelegate.Config> {
   public static FlutterActivityDelegate.Config createFlutterFragment(AMFlutterOnlyOneFragmentActivity activity, AmMethodChannels annotationOverlay, ActivityHolder activityHolder, FlutterEngineController engineController, ThemeManager themeManager) {
      return Preconditions.checkNotNullFromProvides(ChannelRegistry.createFlutterEngineConfig(activity, annotationOverlay, activityHolder, engineController, themeManager));
   }
}
