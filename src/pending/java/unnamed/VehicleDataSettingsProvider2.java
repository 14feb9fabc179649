package unnamed;

import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;

public final class VehicleDataSettingsProvider2 implements ObjectProvider<ObstacleSettingsViewModel> {
    /**
     * Builds the view model for the activity and scope owner, passing it through
     * Providers.nonNull.
     */
    public static ObstacleSettingsViewModel provide(VehicleDataSettingsActivity vehicleDataSettingsActivity, ScopeOwner scopeOwner) {
        return Providers.nonNull(ModelFactory7.createViewModel(vehicleDataSettingsActivity, scopeOwner));
    }
}
