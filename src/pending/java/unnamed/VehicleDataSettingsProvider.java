package unnamed;

import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;
import dagger.internal.Preconditions;

public final class VehicleDataSettingsProvider implements ObjectProvider<VehicleDataIncludeOption> {
  /**
   * Builds the option from the activity and route, then passes it through Preconditions.checkNotNullFromProvides.
   */
  public static VehicleDataIncludeOption provide(VehicleDataSettingsActivity vehicleDataSettingsActivity, Route route) {
    return Preconditions.checkNotNullFromProvides(ModelFactory7.create(vehicleDataSettingsActivity, route));
  }
}
