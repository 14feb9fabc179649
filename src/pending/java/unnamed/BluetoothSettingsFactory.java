package unnamed;

import pl.galnovex.common.settings.sound.bluetooth.BluetoothSettingsActivity;

public final class BluetoothSettingsFactory implements ObjectProvider<NavigationActions> {

    public static NavigationActions create(BluetoothSettingsActivity bluetoothSettingsActivity, ResourceAccessor resourceAccessor, SettingsModel settingsModel) {
        // Builds the controller through BluetoothViewModels, then returns it wrapped by
        // Providers.wrap.
        return Providers.wrap(BluetoothViewModels.createController(bluetoothSettingsActivity, resourceAccessor, settingsModel));
    }
}
