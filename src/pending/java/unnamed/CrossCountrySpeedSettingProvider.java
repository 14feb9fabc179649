/*
 * Dagger-style factory that builds the CrossCountrySpeedSetting through SettingsModule from
 * preferences, resources and the navigation callback. A null result from the module method makes
 * it throw NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class CrossCountrySpeedSettingProvider implements ObjectProvider<CrossCountrySpeedSetting> {
   public static CrossCountrySpeedSetting create(PreferenceStore preferenceStore, ResourceAccessor resources, NavigationCallback navigationCallback) {
      return Preconditions.checkNotNullFromProvides(SettingsModule.provideCrossCountrySpeedSetting(preferenceStore, resources, navigationCallback));
   }
}
