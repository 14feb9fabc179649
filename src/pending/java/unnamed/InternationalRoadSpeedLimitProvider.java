package unnamed;

import pl.galnovex.common.settings.route.vehicle.limits.VehicleDataSpeedLimitsSettingsActivity;

public final class InternationalRoadSpeedLimitProvider implements ObjectProvider<InternationalRoadSpeedLimit> {
    /**
     * Gets the speed-limit view model for the settings activity from its factory, passed through
     * Providers.wrap.
     */
    public static InternationalRoadSpeedLimit get(VehicleDataSpeedLimitsSettingsActivity vehicleDataSpeedLimitsSettingsActivity, SpeedLimitsViewModelFactory speedLimitsViewModelFactory) {
        return Providers.wrap(ViewModelFactories2.getInternationalRoadSpeedLimit(vehicleDataSpeedLimitsSettingsActivity, speedLimitsViewModelFactory));
    }
}
