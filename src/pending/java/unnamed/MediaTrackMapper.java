package unnamed;

public final class MediaTrackMapper implements ObjectProvider<RouteStepCounter> {
   /**
    * Every call goes through Providers.require.
    */
   public static RouteStepCounter map(SoundReaderSettings settings) {
      return Providers.require(ComponentFactory8.createService06(settings));
   }
}
