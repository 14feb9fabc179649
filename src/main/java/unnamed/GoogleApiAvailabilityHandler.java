/*
 * Answers Flutter method-channel calls about Google Play services. Each call first reads the
 * device's availability code, then the method name decides what happens: report the code, its text
 * or whether it is resolvable, or show a notification, a dialog or the fix-up flow. The activity
 * that dialogs need comes from a shared LifecycleHolder filled by setActivity. Without one, those
 * calls fail or answer false.
 */
package unnamed;

import android.content.Context;
import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Answers the Google Api Availability channel with the Play Services answers of this device. The
 * availability is the index of Dart's GooglePlayServicesAvailability (success 0, serviceMissing 1,
 * serviceUpdating 2, serviceVersionUpdateRequired 3, serviceDisabled 4, serviceInvalid 5, unknown 7).
 */
public final class GoogleApiAvailabilityHandler implements MethodChannel.MethodCallHandler {
  public final Context context;
  public final LifecycleHolder lifecycleHolder;

  public GoogleApiAvailabilityHandler(Context context, LifecycleHolder lifecycleHolder) {
    this.context = context;
    this.lifecycleHolder = lifecycleHolder;
  }

  /**
   * Writes into the shared holder, so every other user of the same holder sees this activity too.
   */
  public void setActivity(Activity activity) {
    lifecycleHolder.activity = activity;
  }

  /**
   * For example, SERVICE_DISABLED gives 4. Any code not listed gives 7, and 6 is never produced.
   */
  private static int toPlayServiceAvailability(int connectionResult) {
    switch (connectionResult) {
      case ConnectionResult.SUCCESS: return 0;
      case ConnectionResult.SERVICE_MISSING: return 1;
      case ConnectionResult.SERVICE_UPDATING: return 2;
      case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED: return 3;
      case ConnectionResult.SERVICE_DISABLED: return 4;
      case ConnectionResult.SERVICE_INVALID: return 5;
      default: return 7;
    }
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
    // Checked once per call, before the dispatch, so every method works from a fresh code.
    int code = availability.isGooglePlayServicesAvailable(context);
    // Read once, so the checks and uses below all see the same activity even if the holder changes
    // meanwhile.
    Activity activity = lifecycleHolder.activity;
    switch (call.method) {
      case "checkPlayServicesAvailability":
        // With showDialog set and an activity at hand, a resolvable problem is shown to the user.
        Boolean showDialog = call.argument("showDialog");
        if (Boolean.TRUE.equals(showDialog) && activity != null && availability.isUserResolvableError(code)) {
          // Request code 0 is passed, and the dialog's return value is ignored. The code is
          // reported either way.
          availability.showErrorDialogFragment(activity, code, 0);
        }
        result.success(toPlayServiceAvailability(code));
        break;
      case "makeGooglePlayServicesAvailable":
        if (activity == null) {
          result.error("no_activity", "No activity to make Google Play services available in", null);
          break;
        }
        // Answers asynchronously: true when the task succeeds, false otherwise.
        availability.makeGooglePlayServicesAvailable(activity)
            .addOnCompleteListener(task -> result.success(task.isSuccessful()));
        break;
      case "getErrorString":
        result.success(availability.getErrorString(code));
        break;
      case "isUserResolvable":
        result.success(availability.isUserResolvableError(code));
        break;
      case "showErrorNotification":
        availability.showErrorNotification(context, code);
        // Answers null to Dart after the notification is posted.
        result.success(null);
        break;
      case "showErrorDialogFragment":
        // False when no activity is held or when no dialog is shown.
        result.success(activity != null && availability.showErrorDialogFragment(activity, code, 0));
        break;
      default:
        // Unknown method names get notImplemented, which Dart sees as a MissingPluginException.
        result.notImplemented();
    }
  }
}
