/*
 * Static provider for SoundMessagesListener that builds it through SoundSettingsFactories.
 * Dagger's checkNotNullFromProvides throws NullPointerException instead of returning a null
 * result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SoundMessagesListenerFactory implements ObjectProvider<SoundMessagesListener> {
  /**
   * Passes all five arguments unchanged to SoundSettingsFactories, then checks the result with
   * Preconditions.checkNotNullFromProvides.
   */
  public static SoundMessagesListener create(ResourceAccessor resourceAccess,
      NavigationActions navParams, SecondsBeforeManoeuvrePreference timeBeforePref,
      DecodedResult voiceSettings, ProviderRegistry preferenceStoreFactory) {
    return Preconditions.checkNotNullFromProvides(SoundSettingsFactories.provideSoundMessagesListener(resourceAccess, navParams, timeBeforePref, voiceSettings, preferenceStoreFactory));
  }
}
