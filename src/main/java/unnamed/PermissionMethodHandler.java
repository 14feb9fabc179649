/*
 * Dispatches the Flutter permissions plugin's calls by method name. Service status goes to
 * PermissionServiceFactory, and permission status, requests and rationale go to
 * PluginPermissionManager. The app settings page is opened here. Every branch but
 * requestPermissions answers the result at once; requestPermissions hands the result to the
 * manager.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;

/**
 * The permissions plugin's method calls. Permissions and statuses are the plugin's numbers (see
 * PluginPermissionManager).
 */
public final class PermissionMethodHandler implements MethodChannel.MethodCallHandler {
  public final Context context;
  public final PermissionChecker permissionChecker;
  public final PluginPermissionManager permissionManager;
  public final PermissionServiceFactory serviceFactory;

  public PermissionMethodHandler(Context context, PermissionChecker permissionChecker,
      PluginPermissionManager permissionManager, PermissionServiceFactory serviceFactory) {
    this.context = context;
    this.permissionChecker = permissionChecker;
    this.permissionManager = permissionManager;
    this.serviceFactory = serviceFactory;
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    switch (call.method) {
      case "checkServiceStatus":
        // The argument is one permission code; a non-Integer argument fails the cast with
        // ClassCastException.
        result.success(serviceFactory.checkServiceStatus((Integer) call.arguments, context));
        break;
      case "checkPermissionStatus":
        result.success(permissionManager.checkPermissionStatus((Integer) call.arguments, permissionChecker));
        break;
      case "requestPermissions":
        permissionManager.requestPermissions((List<Integer>) call.arguments, permissionChecker, result);
        break;
      case "shouldShowRequestPermissionRationale":
        result.success(permissionManager.shouldShowRationale((Integer) call.arguments));
        break;
      case "openAppSettings":
        // NEW_TASK is needed because the context may not be an activity, and Android requires this
        // flag to start an activity from a non-activity context.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Success means only that the settings screen was started, not that any permission changed
        // there.
        result.success(true);
        break;
      default:
        result.notImplemented();
    }
  }
}
