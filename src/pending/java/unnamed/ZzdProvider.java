package unnamed;

public final class ZzdProvider implements ObjectProvider<Dispatcher4> {
   /**
    * Static, so it needs no provider instance.
    */
   public static Dispatcher4 create() {
      return Providers.get(FeatureFactory.createZZd());
   }
}
