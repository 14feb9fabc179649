package unnamed;

import pl.galnovex.common.settings.route.vehicle.limits.VehicleDataSpeedLimitsSettingsActivity;

public final class VehicleLimitsScreenFactory implements ObjectProvider<ViewModel2> {
  /**
   * Static factory that obtains the speed limits view model for this activity and passes it
   * through Providers.of.
   */
  public static ViewModel2 create(
      VehicleDataSpeedLimitsSettingsActivity vehicleDataSpeedLimitsSettingsActivity,
      ViewModelFactory31 factory31) {
    return Providers.of(ViewModelFactories2.getSpeedLimitsViewModel(vehicleDataSpeedLimitsSettingsActivity,
        factory31));
  }
}
