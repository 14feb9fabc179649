package unnamed;

import pl.galnovex.common.settings.route.vehicle.limits.VehicleDataSpeedLimitsSettingsActivity;
import dagger.internal.Preconditions;

public final class InternationalRoadSpeedLimitProvider implements ObjectProvider<InternationalRoadSpeedLimit> {
    /**
     * Gets the speed-limit view model for the settings activity from its factory, passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static InternationalRoadSpeedLimit get(VehicleDataSpeedLimitsSettingsActivity vehicleDataSpeedLimitsSettingsActivity, SpeedLimitsViewModelFactory speedLimitsViewModelFactory) {
        return Preconditions.checkNotNullFromProvides(ViewModelFactories2.getInternationalRoadSpeedLimit(vehicleDataSpeedLimitsSettingsActivity, speedLimitsViewModelFactory));
    }
}
