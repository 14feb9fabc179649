package unnamed;

import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;
import dagger.internal.Preconditions;

public final class BluetoothControllerProvider implements Provider2<NavigationActions> {

    /**
     * Builds the controller through ModuleBuilder and passes the result through
     * Preconditions.checkNotNullFromProvides before returning it.
     */
    public static NavigationActions create(VehicleDataSettingsActivity activity, ResourceAccessor resourceProvider, BluetoothConnector bluetoothController) {
        return Preconditions.checkNotNullFromProvides(ModuleBuilder.provideBluetoothController(activity, resourceProvider, bluetoothController));
    }
}
