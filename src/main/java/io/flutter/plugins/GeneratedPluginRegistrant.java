package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * The plugin registrant the Flutter tool generates for the app: the Flutter platform plugins the
 * app holds, added to each new engine (the engine group calls it by name).
 */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new unnamed.AudioSessionFlutterPlugin());
        flutterEngine.getPlugins().add(new unnamed.DiskSpacePlugin());
        flutterEngine.getPlugins().add(new unnamed.GoogleApiAvailabilityPlugin());
        flutterEngine.getPlugins().add(new unnamed.KeyboardVisibilityPlugin());
        flutterEngine.getPlugins().add(new unnamed.PermissionsPlugin());
        flutterEngine.getPlugins().add(new unnamed.WakelockPlugin());
    }
}
