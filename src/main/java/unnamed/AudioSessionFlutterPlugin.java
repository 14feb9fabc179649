/*
 * Bridges the Flutter channel "com.ryanheise.audio_session" to one audio configuration shared by
 * every engine. Each engine attachment creates its own channel and AudioSessionHandler and joins
 * the static instances list; detaching undoes all three. A setConfiguration call stores the map
 * statically and then broadcasts onConfigurationChanged to every attached instance, the caller
 * included.
 */
package unnamed;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AudioSessionFlutterPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Removing each plugin on detach keeps broadcast from reaching a plugin whose channel has been
     * set to null.
     */
    public static List<AudioSessionFlutterPlugin> instances = new ArrayList();
    /**
     * Static, so every engine reads the last map set by any of them; it is null until the first
     * setConfiguration.
     */
    public static Map<?, ?> configuration;
    public MethodChannel channel;
    public AudioSessionHandler handler;

    public final void broadcast(String method, Object... args) {
        for(AudioSessionFlutterPlugin plugin : instances) {
            // A fresh list is built per plugin, so each channel call gets its own copy of the
            // arguments.
            ArrayList<Object> argsList = new ArrayList(Arrays.asList(args));
            plugin.channel.invokeMethod(method, argsList);
        }

    }

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        BinaryMessenger messenger = binding.getBinaryMessenger();
        this.channel = new MethodChannel(messenger, "com.ryanheise.audio_session");
        this.channel.setMethodCallHandler(this);
        this.handler = new AudioSessionHandler(binding.getApplicationContext(), messenger);
        instances.add(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        this.channel.setMethodCallHandler((MethodChannel.MethodCallHandler)null);
        this.channel = null;
        this.handler.release();
        this.handler = null;
        instances.remove(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Arguments arrive as a list; setConfiguration reads its map from element 0.
        List<Object> args = (List)call.arguments;
        switch (call.method) {
            case "setConfiguration":
                configuration = (Map)args.get(0);
                // The caller gets its reply before the broadcast, and its own channel then also
                // receives onConfigurationChanged.
                result.success((Object)null);
                this.broadcast("onConfigurationChanged", configuration);
                break;
            case "getConfiguration":
                result.success(configuration);
                break;
            default:
                result.notImplemented();
        }

    }
}
