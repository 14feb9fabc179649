/*
 * Provides a SettingProvider built from an OverburdenAvoidRoadSetting by ComponentFactory5,
 * rejecting a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SettingProviderConverter implements ObjectProvider<SettingProvider> {
  public static SettingProvider convert(OverburdenAvoidRoadSetting param) {

    return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOfSetting(param));
  }
}
