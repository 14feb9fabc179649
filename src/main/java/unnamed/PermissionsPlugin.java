/*
 * Connects a Flutter method channel to permission handling on Android. onAttachedToEngine builds a
 * PluginPermissionManager and a PermissionMethodHandler that answers calls on the channel.
 * Activity attachment gives the manager the current activity and registers it for activity-result
 * and permission-result callbacks, and detachment undoes both. The engine callback must come
 * before any activity callback, because the activity callbacks use that manager. A configuration
 * change is handled as a full detach followed by a fresh attach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public final class PermissionsPlugin implements FlutterPlugin, ActivityAware {
  public MethodChannel methodChannel;
  public PluginPermissionManager permissionManager;
  public PermissionMethodHandler permissionHandler;
  public ActivityPluginBinding activityBinding;

  private void removeListeners() {
    if (activityBinding != null) {
      activityBinding.removeActivityResultListener(permissionManager);
      activityBinding.removeRequestPermissionsResultListener(permissionManager);
    }
  }

  private void addListeners() {
    if (activityBinding != null) {
      activityBinding.addActivityResultListener(permissionManager);
      activityBinding.addRequestPermissionsResultListener(permissionManager);
    }
  }

  private void disposeChannel() {
    // Clearing the handler first stops the messenger routing further calls to permissionHandler;
    // this dereferences methodChannel, so it needs a prior initChannel.
    methodChannel.setMethodCallHandler(null);
    methodChannel = null;

    permissionHandler = null;
  }

  private void initChannel(Context applicationContext, BinaryMessenger messenger) {
    methodChannel =
        new MethodChannel(messenger, "flutter.baseflow.com/permissions/methods");

    // The handler shares permissionManager with the activity listeners registered in addListeners.
    permissionHandler =
        new PermissionMethodHandler(
            applicationContext,
            new PermissionChecker(),
            permissionManager,
            new PermissionServiceFactory());

    methodChannel.setMethodCallHandler(permissionHandler);
  }

  public final void clearActivity() {
    if (this.permissionManager != null) {
      this.permissionManager.setActivity(null);
    }
  }

  public final void setActivity(Activity activity) {
    if (this.permissionManager != null) {
      this.permissionManager.setActivity(activity);
    }
  }

  @Override
  public void onAttachedToActivity(ActivityPluginBinding binding) {
    setActivity(binding.getActivity());
    // The binding is stored before addListeners, which does nothing while activityBinding is null.
    activityBinding = binding;
    addListeners();
  }

  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {
    permissionManager = new PluginPermissionManager(binding.getApplicationContext());
    initChannel(binding.getApplicationContext(), binding.getBinaryMessenger());
  }

  @Override
  public void onDetachedFromActivity() {
    clearActivity();
    // Listeners are removed while activityBinding still refers to the binding they were added to.
    removeListeners();
    activityBinding = null;
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {
    onDetachedFromActivity();
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    disposeChannel();
  }

  @Override
  public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
    onAttachedToActivity(binding);
  }
}
