package unnamed;

import pl.galnovex.common.settings.route.vehicle.limits.VehicleDataSpeedLimitsSettingsActivity;

public final class VehicleSpeedLimitsProvider implements ObjectProvider<CrossCountryRoadSpeedItem> {
    /**
     * Resolves the speed-limits view model for this activity through the factory and wraps it.
     */
    static public CrossCountryRoadSpeedItem provide(VehicleDataSpeedLimitsSettingsActivity target, ViewModelFactory30 factory){
        return Providers.wrap(ViewModelFactories2.getSpeedLimitsViewModel((target), (factory)));
    }
}
