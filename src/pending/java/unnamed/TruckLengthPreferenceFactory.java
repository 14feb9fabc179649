package unnamed;

public final class TruckLengthPreferenceFactory implements ObjectProvider<TruckLengthPreference> {
  /**
   * Builds the preference through SettingsModule, then returns it wrapped by Providers.wrap.
   */
  public static TruckLengthPreference create(SettingsStore preferenceStore,
      ResourceAccessor activityAccessor, NavigationCallback appNavigator,
      DeferredTrigger truckSettingPreference) {
    return Providers.wrap(SettingsModule.createTruckLengthPreference(preferenceStore, activityAccessor, appNavigator, truckSettingPreference));
  }
}
