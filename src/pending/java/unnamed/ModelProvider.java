package unnamed;

import dagger.internal.Preconditions;

public final class ModelProvider implements ObjectProvider<StateChannel> {
  public static StateChannel provide() {
    // Passes the state channel from FeatureFactory through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createStateChannel());
  }
}
