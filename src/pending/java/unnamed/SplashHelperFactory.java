/*
 * Returns FeatureFactory.create() as the SplashHelper, rejecting a null result through Dagger's
 * Preconditions.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SplashHelperFactory implements ObjectProvider<SplashHelper> {

  public static SplashHelper create() {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.create());
  }
}
