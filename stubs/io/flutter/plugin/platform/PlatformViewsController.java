// Stand-in for the Flutter embedding's PlatformViewsController (not served): holds the engine's
// platform view registry (nothing is rendered).
package io.flutter.plugin.platform;

public class PlatformViewsController {
    private final PlatformViewRegistry registry = new PlatformViewRegistry();

    public PlatformViewRegistry getRegistry() {
        return registry;
    }
}
