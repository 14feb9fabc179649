package unnamed;

public final class LoadMapRepositoryProvider implements ObjectProvider<LoadMapRepository> {

  public static LoadMapRepository provide() {
    // Calls the factory on every invocation; nothing is cached here.
    return Providers.of(FeatureFactory.createLoadMapRepository());
  }
}
