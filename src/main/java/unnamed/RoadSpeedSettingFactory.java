package unnamed;

import dagger.internal.Preconditions;

public final class RoadSpeedSettingFactory implements ObjectProvider<RoadSpeedSetting> {
  /**
   * Creates the setting from its three dependencies and wraps it with Preconditions.checkNotNullFromProvides.
   */
  public static RoadSpeedSetting wrap(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor, NavigationCallback navigationCallback) {
    return Preconditions.checkNotNullFromProvides(ComponentFactory5.createRoadSpeedSetting(preferenceStore4, resourceAccessor, navigationCallback));
  }
}
