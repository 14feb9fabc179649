/*
 * Static setters that each store one given object into one field of an AMFlutterFragmentActivity.
 * The method name picks the field, and the field names do not always match the value types, for
 * example setAppSchedulers stores a ProviderRegistry. Each setter writes the field directly with
 * no null check, so a null argument clears the field and a repeated call replaces the earlier
 * value. Nothing orders the calls among themselves, but whatever reads these fields sees them only
 * after they have been set.
 */
package unnamed;

import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.FlutterActivityDelegate;
import pl.galnovex.core.theme.ThemeManager;

public final class ActivityFieldSetters {
  public static void setSplashScreenRepository(AMFlutterFragmentActivity instance, SplashHelper value) {
    instance.splashScreenRepository = value;
  }

  public static void setApplicationNavigatorChannel(AMFlutterFragmentActivity instance, ApplicationNavigator value) {
    instance.applicationNavigatorChannel = value;
  }

  public static void setEngineGroup(AMFlutterFragmentActivity instance, FlutterEngineController value) {
    instance.engineGroup = value;
  }

  public static void setAirChannel(AMFlutterFragmentActivity instance, MapsChannelHandler value) {
    instance.airChannel = value;
  }

  public static void setDelegate2(AMFlutterFragmentActivity instance, FlutterActivityDelegate value) {
    instance.delegate2 = value;
  }

  public static void setAppSchedulers(AMFlutterFragmentActivity instance, ProviderRegistry value) {
    instance.appSchedulers = value;
  }

  public static void setSubscriptionChannel(AMFlutterFragmentActivity instance, SubscriptionHandler value) {
    instance.subscriptionChannel = value;
  }

  public static void setSharedChannel(AMFlutterFragmentActivity instance, LoadCallbacks value) {
    instance.sharedChannel = value;
  }

  public static void setThemeRepository(AMFlutterFragmentActivity instance, ThemeManager value) {
    instance.themeRepository = value;
  }
}
