package unnamed;

import dagger.internal.Preconditions;

public final class SettingProviderFactory implements ObjectProvider<SettingProvider> {

  /**
   * The setting is passed through unchanged and wrapped by Preconditions.checkNotNullFromProvides.
   */
  public static SettingProvider create(PrivilegedTruckSetting voiceCommandPlayer) {
    return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOf(voiceCommandPlayer));
  }
}
