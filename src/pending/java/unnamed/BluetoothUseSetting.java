package unnamed;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothUseSetting extends LocalizedItem<BluetoothSettings> {
    public BluetoothUseSetting(ResourceAccessor resourceProvider, NavigationActions settingsNavigator, BluetoothSettings useCase, ProviderRegistry appSchedulers) {
        super(resourceProvider, R.string.settings_sound_bluetooth_use_title, R.string.settings_sound_bluetooth_use_subtitle, settingsNavigator, useCase, appSchedulers);
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(settingsNavigator, "settingsNavigator");
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
    }

    @Override
    public void selectNext() {
        // While Bluetooth is off, changing the option enables Bluetooth instead of moving the
        // selection.
        if (BluetoothSupport.isEnabled()) {
            super.selectNext();
        } else {
            BluetoothSupport.enable();
        }
    }

    @Override
    public void selectPrevious() {
        if (BluetoothSupport.isEnabled()) {
            super.selectPrevious();
        } else {
            BluetoothSupport.enable();
        }
    }

    @Override
    public void onClick() {
        // Reset goes to BluetoothSupport, not to the base class.
        BluetoothSupport.reset();
    }

    @Override
    public int getPosition() {
        // The position follows the declaration order of SettingKey.
        return SettingKey.BLUETOOTH_USE.ordinal();
    }

}
