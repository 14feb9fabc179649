/*
 * Static factory for TruckLengthPreference that hands all four dependencies unchanged to
 * SettingsModule to build it.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class TruckLengthPreferenceFactory implements ObjectProvider<TruckLengthPreference> {
  /**
   * Builds the preference through SettingsModule, then returns it wrapped by Preconditions.checkNotNullFromProvides.
   */
  public static TruckLengthPreference create(SettingsStore preferenceStore,
      ResourceAccessor activityAccessor, NavigationCallback appNavigator,
      DeferredTrigger truckSettingPreference) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, and
    // otherwise returns that same object.
    return Preconditions.checkNotNullFromProvides(SettingsModule.createTruckLengthPreference(preferenceStore, activityAccessor, appNavigator, truckSettingPreference));
  }
}
