package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory18 implements ObjectProvider<ConfigStrings> {
  /**
   * Wraps the factory result with Preconditions.checkNotNullFromProvides on each call; nothing is cached here.
   */
  public static ConfigStrings create() {
    ConfigStrings configStrings = FeatureFactory.createConfigStrings();
    return Preconditions.checkNotNullFromProvides(configStrings);
  }
}
