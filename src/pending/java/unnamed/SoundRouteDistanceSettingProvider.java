package unnamed;

public final class SoundRouteDistanceSettingProvider implements ObjectProvider<SoundRouteDistanceSetting> {
  /**
   * Static factory delegating to ComponentFactory5; unlike the speed setting, no navigation
   * callback.
   */
  public static SoundRouteDistanceSetting create(
      PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
    return Providers.of(ComponentFactory5.createSoundRouteDistanceSetting(preferenceStore, resourceAccessor));
  }
}
