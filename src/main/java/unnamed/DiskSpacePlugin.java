/*
 * Flutter plugin that, when attached to an engine, opens a method channel named "disk_space" on
 * the engine's messenger and routes its calls to DiskSpaceMethodCallHandler; detaching removes
 * that handler.
 */
package unnamed;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Intrinsics;

public final class DiskSpacePlugin implements FlutterPlugin {
  // Channel "disk_space"; its handler is set on attach and cleared on detach
  public MethodChannel channel;

  @Override
  public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "binding");
    channel = new MethodChannel(binding.getBinaryMessenger(), "disk_space");
    channel.setMethodCallHandler(new DiskSpaceMethodCallHandler());
  }

  @Override
  public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "binding");
    MethodChannel channel = this.channel;
    if (channel == null) {
      // Detaching without a prior attach throws here, as a Kotlin lateinit access would, rather
      // than a NullPointerException on the next line.
      Intrinsics.throwUninitializedPropertyAccessException("channel");
    }
    channel.setMethodCallHandler(null);
  }
}
