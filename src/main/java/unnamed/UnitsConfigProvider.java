package unnamed;

import dagger.internal.Preconditions;

public final class UnitsConfigProvider implements Provider2<UnitsConfig> {

  /**
   * Wraps the default units config from FeatureFactory through Preconditions.checkNotNullFromProvides.
   */
  public static UnitsConfig createUnitsConfig() {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.provideUnitsConfig());
  }
}
