/*
 * Static factory that passes all three dependencies to ComponentFactory5 and rejects a null result
 * through Dagger's Preconditions.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SpeedRoadCitySettingProvider implements ObjectProvider<SpeedRoadCitySetting> {
  public static SpeedRoadCitySetting create(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor, NavigationCallback navigationCallback) {
    return Preconditions.checkNotNullFromProvides(ComponentFactory5.createSpeedRoadCitySetting(preferenceStore, resourceAccessor, navigationCallback));
  }
}
