/*
 * Supplies a CrossCountryRoadSpeedItem for the vehicle speed-limits settings activity by
 * delegating to ViewModelFactories2, failing at provision time if that returns null.
 */
package unnamed;

import pl.galnovex.common.settings.route.vehicle.limits.VehicleDataSpeedLimitsSettingsActivity;
import dagger.internal.Preconditions;

public final class VehicleSpeedLimitsProvider implements ObjectProvider<CrossCountryRoadSpeedItem> {
    static public CrossCountryRoadSpeedItem provide(VehicleDataSpeedLimitsSettingsActivity target, ViewModelFactory30 factory){
        return Preconditions.checkNotNullFromProvides(ViewModelFactories2.getSpeedLimitsViewModel((target), (factory)));
    }
}
