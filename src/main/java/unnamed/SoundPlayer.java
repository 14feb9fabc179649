/*
 * Static provider that creates the traffic channel handler from a Flutter messenger and
 * AutoMapaWrapper, and throws if the factory returns null.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

public final class SoundPlayer implements Provider2<TrafficChannelHandler> {
   public static TrafficChannelHandler wrap(BinaryMessenger messenger, AutoMapaWrapper autoMapa) {
      return Preconditions.checkNotNullFromProvides(ChannelRegistry.createTrafficChannel(messenger, autoMapa));
   }
}
