package unnamed;

import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;

public final class VehicleDataSettingsProvider implements ObjectProvider<VehicleDataIncludeOption> {
  /**
   * Builds the option from the activity and route, then passes it through Providers.of.
   */
  public static VehicleDataIncludeOption provide(VehicleDataSettingsActivity vehicleDataSettingsActivity, Route route) {
    return Providers.of(ModelFactory7.create(vehicleDataSettingsActivity, route));
  }
}
