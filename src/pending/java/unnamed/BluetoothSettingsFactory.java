/*
 * Dagger-style provider that builds the NavigationActions controller for the Bluetooth settings
 * screen from the activity, a resource accessor and a settings model.
 */
package unnamed;

import pl.galnovex.common.settings.sound.bluetooth.BluetoothSettingsActivity;
import dagger.internal.Preconditions;

public final class BluetoothSettingsFactory implements ObjectProvider<NavigationActions> {

    /**
     * Static, so callers need no factory instance. A null controller makes the Preconditions check
     * throw instead of returning null.
     */
    public static NavigationActions create(BluetoothSettingsActivity bluetoothSettingsActivity, ResourceAccessor resourceAccessor, SettingsModel settingsModel) {
        // Builds the controller through BluetoothViewModels, then returns it wrapped by
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(BluetoothViewModels.createController(bluetoothSettingsActivity, resourceAccessor, settingsModel));
    }
}
