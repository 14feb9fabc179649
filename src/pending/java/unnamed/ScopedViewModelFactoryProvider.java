package unnamed;

import dagger.internal.Preconditions;

public final class ScopedViewModelFactoryProvider implements ObjectProvider<ScopedViewModelFactory> {

  public static ScopedViewModelFactory create(ResourceAccessor soundResourceAccessor,
      NavigationActions navigationActions,
      SoundNavigationFirstOnlyPreference soundNavigationFirstOnlyPreference,
      FirstCommandSoundSetting firstCommandSoundSetting, DecodedResult decodedResult,
      ProviderRegistry providerRegistry) {

    // Static factory wiring the sound settings dependencies. The factory result goes through
    // Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(SoundSettingsFactories.provideScopedViewModelFactory(soundResourceAccessor,
        navigationActions, soundNavigationFirstOnlyPreference, firstCommandSoundSetting, decodedResult,
        providerRegistry));
  }
}
