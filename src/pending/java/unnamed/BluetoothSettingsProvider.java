package unnamed;

public final class BluetoothSettingsProvider implements ObjectProvider<SettingItem> {

    /**
     * Builds the setting item through ComponentFactory5, then passes it through Providers.of.
     */
    public static SettingItem provide(BluetoothSettings bluetoothSettings) {
        return Providers.of(ComponentFactory5.provideBluetoothSettings(bluetoothSettings));
    }
}
