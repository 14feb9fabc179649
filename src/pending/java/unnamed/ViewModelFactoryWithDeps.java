/*
 * Builds a MapCloudSettingsPreference from a preference store, resources and a SettingItem through
 * UncalledComponentProviders, passing the result through ProvidesChecks.requireNonNull.
 */
package unnamed;

public final class ViewModelFactoryWithDeps implements ObjectProvider<MapCloudSettingsPreference> {
  public static MapCloudSettingsPreference create(PreferenceStore4 preferenceStore, ResourceAccessor resources,
      SettingItem navigationServiceProvider) {
    return ProvidesChecks.requireNonNull(UncalledComponentProviders.createMapCloudSettingsPreference(preferenceStore, resources, navigationServiceProvider));
  }
}
