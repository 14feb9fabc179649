/*
 * Supplies the repository built by FeatureFactory; Dagger's checkNotNullFromProvides throws if it
 * is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class MapUpdateRepositoryProvider implements ObjectProvider<MapUpdateRecommendedRepository> {
  public static MapUpdateRecommendedRepository provide() {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.provideMapUpdateRecommendedRepository());
  }
}
