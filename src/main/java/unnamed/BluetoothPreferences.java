package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Settings row of the Bluetooth sound delay.
 */
public class BluetoothPreferences extends PickerViewModel {
    public BluetoothPreferences(LifecycleOwner owner, SoundBluetoothDelayItem item, ThemeViewModel theme) {
        super(owner, item, theme);
    }
}
