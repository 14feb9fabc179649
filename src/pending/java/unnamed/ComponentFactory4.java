/*
 * Provides the edition repository that FeatureFactory builds from the config; Dagger's
 * checkNotNullFromProvides throws if that result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComponentFactory4 implements ObjectProvider<AutoMapaEditionRepository> {
  public static AutoMapaEditionRepository provideEditionRepository(AutoMapaEditionRepositoryConfig config) {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createEditionRepository(config));
  }
}
