package unnamed;

public final class ScopedViewModelFactoryProvider implements ObjectProvider<ScopedViewModelFactory> {

  public static ScopedViewModelFactory create(ResourceAccessor soundResourceAccessor,
      NavigationActions navigationActions,
      SoundNavigationFirstOnlyPreference soundNavigationFirstOnlyPreference,
      FirstCommandSoundSetting firstCommandSoundSetting, DecodedResult decodedResult,
      ProviderRegistry providerRegistry) {

    // Static factory wiring the sound settings dependencies. The factory result goes through
    // Providers.checkNotNull before it is returned.
    return Providers.checkNotNull(SoundSettingsFactories.provideScopedViewModelFactory(soundResourceAccessor,
        navigationActions, soundNavigationFirstOnlyPreference, firstCommandSoundSetting, decodedResult,
        providerRegistry));
  }
}
