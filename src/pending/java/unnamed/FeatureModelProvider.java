package unnamed;

public final class FeatureModelProvider implements ObjectProvider<FeatureModel> {
   /**
    * Creates the feature model from the host, source and options, then wraps it.
    */
   public static FeatureModel create(FeatureHost host, FeatureSource source, FeatureOptions options) {
      return Wrappers.wrap(FeatureFactory.createFeatureModel(host, source, options));
   }
}
