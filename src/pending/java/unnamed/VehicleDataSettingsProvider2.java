package unnamed;

import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;
import dagger.internal.Preconditions;

public final class VehicleDataSettingsProvider2 implements ObjectProvider<ObstacleSettingsViewModel> {
    /**
     * Builds the view model for the activity and scope owner, passing it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ObstacleSettingsViewModel provide(VehicleDataSettingsActivity vehicleDataSettingsActivity, ScopeOwner scopeOwner) {
        return Preconditions.checkNotNullFromProvides(ModelFactory7.createViewModel(vehicleDataSettingsActivity, scopeOwner));
    }
}
