/*
 * Returns info's config, failing through Dagger's checkNotNullFromProvides when it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ResultMapper3 implements ObjectProvider<AppConfig> {
  public static AppConfig create(Settings4 info) {
    return Preconditions.checkNotNullFromProvides(info.getConfig());
  }
}
