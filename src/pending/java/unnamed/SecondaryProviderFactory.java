package unnamed;

public final class SecondaryProviderFactory implements ObjectProvider<MessagesMenu> {
  /**
   * Builds the MessagesMenu via SoundSettingsFactories and returns it through Providers.unwrap.
   */
  public static MessagesMenu createProvider(LifecycleHost lifecycleOwner, SoundWelcomeSettingsItem soundWelcomeSettingsItem, ThemeViewModel themeViewModel) {
    return Providers.unwrap(SoundSettingsFactories.provideMessagesMenu(lifecycleOwner, soundWelcomeSettingsItem, themeViewModel));
  }
}
