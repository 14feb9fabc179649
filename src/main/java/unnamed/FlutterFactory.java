/*
 * Provider factory that builds a FlutterActivityDelegate from its config through ChannelRegistry
 * and throws if that yields null.
 */
package unnamed;

import pl.galnovex.common.flutter.FlutterActivityDelegate;
import dagger.internal.Preconditions;

public final class FlutterFactory implements ObjectProvider<FlutterActivityDelegate> {
   public static FlutterActivityDelegate create(FlutterActivityDelegate.Config config) {
      return Preconditions.checkNotNullFromProvides(ChannelRegistry.createFlutterEngine(config));
   }
}
