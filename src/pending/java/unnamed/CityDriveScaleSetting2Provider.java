/*
 * Gets the city drive scale setting from its module with the store and accessor, and returns it
 * through ProvisionChecks.requireProvided.
 */
package unnamed;

public final class CityDriveScaleSetting2Provider implements ObjectProvider<CityDriveScaleSetting2> {
  public static CityDriveScaleSetting2 create(PreferenceStore4 store,
      ResourceAccessor accessor) {
    return ProvisionChecks.requireProvided(
        CityDriveScaleModule.provideCityDriveScaleSetting2(store, accessor));
  }
}
