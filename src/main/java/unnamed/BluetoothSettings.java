package unnamed;

import pl.galnovex.common.settings.SettingsValues;

/**
 * Whether voice messages go through Bluetooth. With Android Auto connected the choice is stored
 * under its own key (SettingsValues.SoundSettings.selectBluetoothUseKey); AppBase's Bluetooth
 * reads it from there.
 */
public class BluetoothSettings extends BooleanPreference {

    public BluetoothSettings(PreferenceStore4 preferences, ResourceAccessor resources) {
        super(preferences, resources);
    }

    @Override
    public String getKey2() {
        return SettingsValues.SoundSettings.selectBluetoothUseKey();
    }

    @Override
    public String getFallbackKey() {
        return SettingsValues.SoundSettings.selectBluetoothUseDefault();
    }
}
