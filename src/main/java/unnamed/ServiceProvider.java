/*
 * Returns FeatureFactory.provideForceUpdateChecker(), with Dagger failing on a null result instead
 * of passing it on.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ServiceProvider implements ObjectProvider<StateQuery> {
  public static StateQuery provide() {
    StateQuery provide = Preconditions.checkNotNullFromProvides(FeatureFactory.provideForceUpdateChecker());
    return provide;
  }
}
