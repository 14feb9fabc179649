package unnamed;

public final class SpeedRoadCitySettingProvider implements ObjectProvider<SpeedRoadCitySetting> {
  /**
   * Static factory that delegates construction to ComponentFactory5; no provider instance is
   * needed.
   */
  public static SpeedRoadCitySetting create(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor, NavigationCallback navigationCallback) {
    return Providers.of(ComponentFactory5.createSpeedRoadCitySetting(preferenceStore, resourceAccessor, navigationCallback));
  }
}
