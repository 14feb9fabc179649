package unnamed;

public final class SettingProviderFactory implements ObjectProvider<SettingProvider> {

  /**
   * The setting is passed through unchanged and wrapped by Providers.provide.
   */
  public static SettingProvider create(PrivilegedTruckSetting voiceCommandPlayer) {
    return Providers.provide(ComponentFactory5.providerOf(voiceCommandPlayer));
  }
}
