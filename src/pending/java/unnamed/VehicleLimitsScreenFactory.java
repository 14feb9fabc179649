package unnamed;

import pl.galnovex.common.settings.route.vehicle.limits.VehicleDataSpeedLimitsSettingsActivity;
import dagger.internal.Preconditions;

public final class VehicleLimitsScreenFactory implements ObjectProvider<ViewModel2> {
  /**
   * Static factory that obtains the speed limits view model for this activity and passes it
   * through Preconditions.checkNotNullFromProvides.
   */
  public static ViewModel2 create(
      VehicleDataSpeedLimitsSettingsActivity vehicleDataSpeedLimitsSettingsActivity,
      ViewModelFactory31 factory31) {
    return Preconditions.checkNotNullFromProvides(ViewModelFactories2.getSpeedLimitsViewModel(vehicleDataSpeedLimitsSettingsActivity,
        factory31));
  }
}
