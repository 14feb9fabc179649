package unnamed;

public final class RoadSpeedSettingFactory implements ObjectProvider<RoadSpeedSetting> {
  /**
   * Creates the setting from its three dependencies and wraps it with Providers.of.
   */
  public static RoadSpeedSetting wrap(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor, NavigationCallback navigationCallback) {
    return Providers.of(ComponentFactory5.createRoadSpeedSetting(preferenceStore4, resourceAccessor, navigationCallback));
  }
}
