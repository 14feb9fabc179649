package unnamed;

public final class SoundMessagesListenerFactory implements ObjectProvider<SoundMessagesListener> {
  /**
   * Passes all five arguments unchanged to SoundSettingsFactories, then checks the result with
   * Providers.checkNotNull.
   */
  public static SoundMessagesListener create(ResourceAccessor resourceAccess,
      NavigationActions navParams, SecondsBeforeManoeuvrePreference timeBeforePref,
      DecodedResult voiceSettings, ProviderRegistry preferenceStoreFactory) {
    return Providers.checkNotNull(SoundSettingsFactories.provideSoundMessagesListener(resourceAccess, navParams, timeBeforePref, voiceSettings, preferenceStoreFactory));
  }
}
