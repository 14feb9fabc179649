/*
 * Provider that gets a FeatureModel from FeatureFactory and throws if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class FeatureModelProvider implements ObjectProvider<FeatureModel> {
   public static FeatureModel create(FeatureHost host, FeatureSource source, FeatureOptions options) {
      return Preconditions.checkNotNullFromProvides(FeatureFactory.createFeatureModel(host, source, options));
   }
}
