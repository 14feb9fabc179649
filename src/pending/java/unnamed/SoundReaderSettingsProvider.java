/*
 * Builds SoundReaderSettings through UncalledComponentProviders from preferences, resources, the
 * base service, a speed value source and the app's sound settings. checkNotNullFromProvides
 * rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SoundReaderSettingsProvider implements Factory<SoundReaderSettings> {
  public static SoundReaderSettings provideInstance(PreferenceStore4 preferenceStore,
      ResourceAccessor resourceAccessor, AppBaseService appBaseService, ValueSource speedClock,
      AppSoundSettings appSoundSettings) {
    return Preconditions.checkNotNullFromProvides(UncalledComponentProviders.createSoundReaderSettings(preferenceStore, resourceAccessor, appBaseService, speedClock, appSoundSettings));
  }
}
