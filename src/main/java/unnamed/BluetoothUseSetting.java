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
        // While Bluetooth is not allowed (Android Auto), changing the option shows the
        // information dialog instead of moving the selection.
        if (resource.isBluetoothAllowed()) {
            super.selectNext();
        } else {
            resource.onConfirmed();
        }
    }

    @Override
    public void selectPrevious() {
        if (resource.isBluetoothAllowed()) {
            super.selectPrevious();
        } else {
            resource.onConfirmed();
        }
    }

    @Override
    public void onClick() {
        // Opens the Bluetooth-use option (or the information dialog), not the base class's click.
        resource.onOpenDrawer();
    }

    @Override
    public int getPosition() {
        // The position follows the declaration order of SettingKey.
        return SettingKey.BLUETOOTH_USE.ordinal();
    }

}
