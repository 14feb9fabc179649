package unnamed;

/**
 * Static provider that delegates to BpkResolver and passes the result through
 * Wrappers.checkNotNull.
 */
public final class RouteSettingsProvider2 implements Factory<MaxSpeedSoundSetting> {
  public static MaxSpeedSoundSetting provide(Bundle2 prefs, ResourceProvider resources) {
    return Wrappers.checkNotNull(BpkResolver.provideSetting(prefs, resources));
  }
}
