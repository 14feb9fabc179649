/*
 * Supplies the dirty-road speed item for the vehicle limits settings activity through
 * ViewModelFactories2, and throws via checkNotNullFromProvides when that lookup yields null.
 */
package unnamed;

import pl.galnovex.common.settings.route.vehicle.limits.VehicleDataSpeedLimitsSettingsActivity;
import dagger.internal.Preconditions;

public final class VehicleLimitsProvider implements ObjectProvider<DirtyRoadSpeedItem> {
    public static DirtyRoadSpeedItem provide(VehicleDataSpeedLimitsSettingsActivity vehicleDataSpeedLimitsSettingsActivity, ViewModelFactory7 factory) {
        return Preconditions.checkNotNullFromProvides(ViewModelFactories2.getDirtyRoadSpeedItem(vehicleDataSpeedLimitsSettingsActivity, factory));
    }
}
