package unnamed;

public final class NavigationInfoProvider implements ObjectProvider<StringCallback3> {
   /**
    * Wraps a new string callback from FeatureFactory through Providers.of.
    */
   public static StringCallback3 createInstance() {
      return Providers.of(FeatureFactory.createStringCallback());
   }
}
