/*
 * Gives a RecheckScheduler made by FeatureFactory and throws NullPointerException from Dagger's
 * check if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DefaultSettingsProvider implements ObjectProvider<RecheckScheduler> {

  public static RecheckScheduler createDefault() {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createRecheckScheduler());
  }
}
