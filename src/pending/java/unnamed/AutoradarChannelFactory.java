package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class AutoradarChannelFactory implements ObjectProvider<AutoradarChannel> {
   /**
    * Builds the channel through FeatureFactory and passes it through Providers.wrap.
    */
   public static AutoradarChannel create(BinaryMessenger binaryMessenger, RoadBlockUpdateRepository roadBlockUpdateRepository) {
      return Providers.wrap(FeatureFactory.createAutoradarChannel(binaryMessenger, roadBlockUpdateRepository));
   }
}
