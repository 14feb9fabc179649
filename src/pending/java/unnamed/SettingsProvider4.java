package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class SettingsProvider4 implements ObjectProvider<BluetoothSoundSettingsItem> {
    /**
     * Delegates to Builder.getViewModel19, then passes the result through Providers.wrap.
     */
    public static BluetoothSoundSettingsItem provide(SettingsActivity settingsActivity, BluetoothSoundItemFactory factory) {
        return Providers.wrap(Builder.getViewModel19(settingsActivity, factory));
    }
}
