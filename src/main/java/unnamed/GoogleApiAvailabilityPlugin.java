/*
 * Connects a Flutter method channel to a GoogleApiAvailabilityHandler that answers its calls.
 * Attaching to the engine builds the handler with the application context and the shared
 * LifecycleHolder, then registers it on the channel. Detaching from the engine unregisters the
 * handler and drops the channel. Activity attach and reattach hand the current activity to the
 * handler, and both detach callbacks clear it.
 */
package unnamed;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/**
 * A plugin accessing native Google Api Availability methods.
 */
public class GoogleApiAvailabilityPlugin implements FlutterPlugin, ActivityAware {
  public MethodChannel channel;
  public GoogleApiAvailabilityHandler handler;
  public final LifecycleHolder lifecycleHolder = new LifecycleHolder();

  public GoogleApiAvailabilityPlugin() {}

  public final void setUpChannel(Context context, BinaryMessenger binaryMessenger) {
    handler = new GoogleApiAvailabilityHandler(context, lifecycleHolder);

    channel = new MethodChannel(binaryMessenger, "flutter.baseflow.com/google_api_availability_android/methods");
    channel.setMethodCallHandler(handler);
  }

  /**
   * handler is left in place, so activity callbacks still reach it after the channel is gone; the
   * null check makes a second call do nothing.
   */
  public final void tearDownChannel() {
    if (channel != null) {
      channel.setMethodCallHandler(null);
      channel = null;
    }
  }

  @Override
  public void onAttachedToActivity(ActivityPluginBinding activityPluginBinding) {
    // handler exists only after setUpChannel has run; before that, the activity is not recorded
    // anywhere.
    if (handler != null) {
      handler.setActivity(activityPluginBinding.getActivity());
    }
  }

  @Override
  public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
    setUpChannel(
        flutterPluginBinding.getApplicationContext(), flutterPluginBinding.getBinaryMessenger());
  }

  @Override
  public void onDetachedFromActivity() {
    if (handler != null) {
      handler.setActivity(null);
    }
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {
    if (handler != null) {
      handler.setActivity(null);
    }
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    tearDownChannel();
  }

  @Override
  public void onReattachedToActivityForConfigChanges(
      ActivityPluginBinding activityPluginBinding) {
    if (handler != null) {
      handler.setActivity(activityPluginBinding.getActivity());
    }
  }
}
