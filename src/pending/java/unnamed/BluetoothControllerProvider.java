package unnamed;

import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;

public final class BluetoothControllerProvider implements Provider2<BluetoothController> {

    /**
     * Builds the controller through ModuleBuilder and passes the result through
     * Wrappers.requireNonNull before returning it.
     */
    public static BluetoothController create(VehicleDataSettingsActivity activity, ResourceProvider resourceProvider, BluetoothConnector bluetoothController) {
        return Wrappers.requireNonNull(ModuleBuilder.provideBluetoothController(activity, resourceProvider, bluetoothController));
    }
}
