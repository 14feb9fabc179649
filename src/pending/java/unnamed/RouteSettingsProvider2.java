package unnamed;

import dagger.internal.Preconditions;

/**
 * Static provider that delegates to BpkResolver and passes the result through
 * Preconditions.checkNotNullFromProvides.
 */
public final class RouteSettingsProvider2 implements Factory<MaxSpeedSoundSetting> {
  public static MaxSpeedSoundSetting provide(PreferenceStore4 prefs, ResourceAccessor resources) {
    return Preconditions.checkNotNullFromProvides(BpkResolver.provideSetting(prefs, resources));
  }
}
