/*
 * Supplies a LoadMapRepository from FeatureFactory; the Dagger check fails if the factory returns
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class LoadMapRepositoryProvider implements ObjectProvider<LoadMapRepository> {

  public static LoadMapRepository provide() {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createLoadMapRepository());
  }
}
