/*
 * Static provider method that builds the autoradar channel through FeatureFactory from a Flutter
 * binary messenger and a road block update repository; a null result throws instead of being
 * returned.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

public final class AutoradarChannelFactory implements ObjectProvider<AutoradarChannel> {
   /**
    * Builds the channel through FeatureFactory and passes it through Preconditions.checkNotNullFromProvides.
    */
   public static AutoradarChannel create(BinaryMessenger binaryMessenger, RoadBlockUpdateRepository roadBlockUpdateRepository) {
      return Preconditions.checkNotNullFromProvides(FeatureFactory.createAutoradarChannel(binaryMessenger, roadBlockUpdateRepository));
   }
}
