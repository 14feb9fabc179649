package unnamed;

public final class ProviderFactory18 implements ObjectProvider<ConfigStrings> {
  /**
   * Wraps the factory result with Providers.of on each call; nothing is cached here.
   */
  public static ConfigStrings create() {
    ConfigStrings configStrings = FeatureFactory.createConfigStrings();
    return Providers.of(configStrings);
  }
}
