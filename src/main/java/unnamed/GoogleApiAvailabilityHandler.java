package unnamed;

import android.content.Context;
import android.app.Activity;

import com.google.android.gms.common.GoogleApiAvailability;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Answers the Google Api Availability channel with the Play Services answers of this device. The
 * availability is the ConnectionResult code (0 = SUCCESS).
 */
public final class GoogleApiAvailabilityHandler implements MethodChannel.MethodCallHandler {
  public final Context context;
  public final LifecycleHolder lifecycleHolder;

  public GoogleApiAvailabilityHandler(Context context, LifecycleHolder lifecycleHolder) {
    this.context = context;
    this.lifecycleHolder = lifecycleHolder;
  }

  public void setActivity(Activity activity) {
    lifecycleHolder.activity = activity;
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
    int code = availability.isGooglePlayServicesAvailable(context);
    Activity activity = lifecycleHolder.activity;
    switch (call.method) {
      case "checkPlayServicesAvailability":
        // With showDialog set and an activity at hand, a resolvable problem is shown to the user.
        Boolean showDialog = call.argument("showDialog");
        if (Boolean.TRUE.equals(showDialog) && activity != null && availability.isUserResolvableError(code)) {
          availability.showErrorDialogFragment(activity, code, 0);
        }
        result.success(code);
        break;
      case "makeGooglePlayServicesAvailable":
        if (activity == null) {
          result.error("no_activity", "No activity to make Google Play services available in", null);
          break;
        }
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
        result.success(null);
        break;
      case "showErrorDialogFragment":
        result.success(activity != null && availability.showErrorDialogFragment(activity, code, 0));
        break;
      default:
        result.notImplemented();
    }
  }
}
