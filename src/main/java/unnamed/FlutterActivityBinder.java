/*
 * Injection helpers that assign a FlutterEngineController and a FlutterActivityDelegate directly
 * into the flutterEngineController and delegate3 fields of an AMFlutterOnlyOneFragmentActivity.
 */
package unnamed;

import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.flutter.FlutterActivityDelegate;

public final class FlutterActivityBinder {

  public static void setSuperHelper(AMFlutterOnlyOneFragmentActivity activity, FlutterEngineController component) {
    activity.flutterEngineController = component;
  }

  public static void setFlutterHelper(AMFlutterOnlyOneFragmentActivity activity, FlutterActivityDelegate component) {
    activity.delegate3 = component;
  }
}
