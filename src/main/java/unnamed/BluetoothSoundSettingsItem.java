/*
 * A settings list entry for Bluetooth sound. Its title and subtitle come from string resources, a
 * click is handed to the navigator's onMenuFlagToggled, and its position is the BLUETOOTH key's
 * ordinal shifted by an offset supplied at construction.
 */
package unnamed;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothSoundSettingsItem extends TextLiveDataItem {

    public final int positionOffset;

    public final NavigationActions settingsNavigator;

    public BluetoothSoundSettingsItem(ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry, NavigationActions settingsNavigator, int i) {
        // The title argument is produced through checkResourceProvider, so all three references
        // are null-checked before the superclass constructor runs. Java evaluates arguments left
        // to right, so the subtitle lookup happens only after that check has passed.
        super(checkResourceProvider(resourceAccessor, providerRegistry, settingsNavigator).getString(R.string.settings_sound_bluetooth), resourceAccessor.getString(R.string.settings_bluetooth_subtitle), providerRegistry);

        this.settingsNavigator = settingsNavigator;
        this.positionOffset = i;
    }

    // Checks the arguments before the super call.
    private static ResourceAccessor checkResourceProvider(ResourceAccessor resourceAccessor, ProviderRegistry schedulerProvider, NavigationActions settingsNavigator) {
        Intrinsics.checkNotNullParameter(resourceAccessor, "resourceProvider");
        Intrinsics.checkNotNullParameter(schedulerProvider, "appSchedulers");
        Intrinsics.checkNotNullParameter(settingsNavigator, "settingsNavigator");

        return resourceAccessor;
    }

    @Override
    public void onClick() {
        settingsNavigator.onMenuFlagToggled();
    }

    @Override
    public int getPosition() {
        // Example: if BLUETOOTH has ordinal 3 and the offset is 2, the item reports position 5.
        return SettingKey.BLUETOOTH.ordinal() + positionOffset;
    }
}
