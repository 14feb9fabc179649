/*
 * Bridges the Flutter wakelock channel to a WakelockController: attaching to the engine registers
 * this object as the channel handler and creates the controller, and detaching unregisters it and
 * drops the controller. Activity lifecycle callbacks hand the current activity to the controller
 * or clear it, and the config-change variants reuse those same paths. toggle and isEnabled forward
 * to the controller and need the engine attached, since the controller field is null otherwise.
 */
package unnamed;

import dev.fluttercommunity.plus.wakelock.NoActivityException;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import kotlin.jvm.internal.Intrinsics;

public final class WakelockPlugin implements FlutterPlugin, WakelockApi, ActivityAware {
    /**
     * Null before onAttachedToEngine and after onDetachedFromEngine; the activity callbacks skip
     * their work while it is null.
     */
    public WakelockController manager;

    @Override // unnamed.WakelockApi
    public void toggle(ToggleMessage msg) throws NoActivityException {
        Intrinsics.checkNotNullParameter(msg, "msg");
        WakelockController wakelockController = this.manager;
        // Throws if a call arrives while detached from the engine rather than silently doing
        // nothing.
        Intrinsics.checkNotNull(wakelockController);
        wakelockController.applyMessage(msg);
    }

    @Override // unnamed.WakelockApi
    public IsEnabledMessage isEnabled() throws NoActivityException {
        WakelockController wakelockController = this.manager;
        Intrinsics.checkNotNull(wakelockController);
        return wakelockController.getWakelockState();
    }

    @Override // io.flutter.embedding.engine.plugins.FlutterPlugin
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        Intrinsics.checkNotNullParameter(flutterPluginBinding, "flutterPluginBinding");
        WakelockApi.Setup setup = WakelockApi.setup;
        BinaryMessenger binaryMessenger = flutterPluginBinding.getBinaryMessenger();
        Intrinsics.checkNotNullExpressionValue(binaryMessenger, "getBinaryMessenger(...)");
        // Registers this plugin as the handler, with no channel suffix.
        setup.setUp(binaryMessenger, this, "");
        // A new controller is made on every engine attach, so activity state from an earlier
        // attach is not carried over.
        this.manager = new WakelockController();
    }

    @Override // io.flutter.embedding.engine.plugins.FlutterPlugin
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        WakelockApi.Setup setup = WakelockApi.setup;
        BinaryMessenger binaryMessenger = binding.getBinaryMessenger();
        Intrinsics.checkNotNullExpressionValue(binaryMessenger, "getBinaryMessenger(...)");
        // Passing null in place of this removes the handler set in onAttachedToEngine.
        setup.setUp(binaryMessenger, null, "");
        this.manager = null;
    }

    @Override // io.flutter.embedding.engine.plugins.activity.ActivityAware
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        WakelockController wakelockController = this.manager;
        // An activity arriving while no controller exists is dropped, not stored for later.
        if (wakelockController != null) {
            wakelockController.setActivity(binding.getActivity());
        }
    }

    @Override // io.flutter.embedding.engine.plugins.activity.ActivityAware
    public void onDetachedFromActivity() {
        WakelockController wakelockController = this.manager;
        if (wakelockController != null) {
            wakelockController.setActivity(null);
        }
    }

    @Override // io.flutter.embedding.engine.plugins.activity.ActivityAware
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // A config change is treated as a fresh attach with the new activity.
        onAttachedToActivity(binding);
    }

    @Override // io.flutter.embedding.engine.plugins.activity.ActivityAware
    public void onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity();
    }
}
