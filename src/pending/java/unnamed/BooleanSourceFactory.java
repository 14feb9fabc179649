package unnamed;

import dagger.internal.Preconditions;

public final class BooleanSourceFactory implements ObjectProvider<BooleanSource> {
  /**
   * Creates the source from both dependencies and wraps it with Preconditions.checkNotNullFromProvides.
   */
  public static BooleanSource wrap(Cleanable cleanable, MapsStatusController mapsStatusController) {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createBooleanSource(cleanable, mapsStatusController));
  }
}
