package unnamed;

import pl.galnovex.common.flutter.FlutterActivityDelegate;

public final class FlutterFactory implements ObjectProvider<FlutterActivityDelegate> {
   /**
    * The config passed in is handed straight to ChannelRegistry.createFlutterEngine.
    */
   public static FlutterActivityDelegate create(FlutterActivityDelegate.Config config) {
      return Providers.of(ChannelRegistry.createFlutterEngine(config));
   }
}
