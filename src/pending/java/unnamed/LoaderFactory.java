package unnamed;

public final class LoaderFactory implements Provider2<ThemedViewModel2> {
    /**
     * Builds the Bluetooth sound item's themed view model through Builder and passes it through
     * Providers.provide.
     */
    public static ThemedViewModel2 create(LifecycleHost lifecycleHost, BluetoothSoundSettingsItem bluetoothSoundSettingsItem, ThemeViewModel themeViewModel) {
        return Providers.provide(Builder.provideThemedViewModel(lifecycleHost, bluetoothSoundSettingsItem, themeViewModel));
    }
}
