package unnamed;

public final class ModelProvider implements ObjectProvider<StateChannel> {
  public static StateChannel provide() {
    // Passes the state channel from FeatureFactory through Providers.of.
    return Providers.of(FeatureFactory.createStateChannel());
  }
}
