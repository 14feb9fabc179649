package unnamed;

public final class ServiceProvider implements ObjectProvider<StateQuery> {
  /**
   * Creates a StateQuery through FeatureFactory on each call; nothing is cached in this class.
   */
  public static StateQuery provide() {
    StateQuery provide = Providers.of(FeatureFactory.createStateQuery());
    return provide;
  }
}
