package unnamed;

public final class ProviderFactory20 implements ObjectProvider<ProvidedService> {
  /**
   * Passes the created service through Providers.nonNull before returning it.
   */
  public static ProvidedService provide(ServiceConfig.Values values,  Dependency dependency) {
    return Providers.nonNull(ServiceModule.Companion.create(values, dependency));
  }
}
