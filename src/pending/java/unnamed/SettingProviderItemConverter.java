/*
 * Provides a SettingProvider built from a SourceItem by ComponentFactory5, rejecting a null
 * result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SettingProviderItemConverter implements ObjectProvider<SettingProvider> {
  public static SettingProvider convert(SourceItem param) {

    return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOfSourceItem(param));
  }
}
