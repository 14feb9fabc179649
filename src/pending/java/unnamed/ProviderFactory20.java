package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory20 implements ObjectProvider<ProvidedService> {
  /**
   * Passes the created service through Preconditions.checkNotNullFromProvides before returning it.
   */
  public static ProvidedService provide(ServiceConfig.Values values,  Dependency dependency) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.Companion.create(values, dependency));
  }
}
