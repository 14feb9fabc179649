package unnamed;

public final class ThemedViewModel2 extends BaseThemedViewModel<BluetoothSoundSettingsItem> {
    public ThemedViewModel2(BluetoothSoundSettingsItem bluetoothSoundSettingsItem, LifecycleHost lifecycleOwner, ThemeViewModel themeViewModel) {
        Preconditions6.checkNotNull(bluetoothSoundSettingsItem, "viewModel");
        Preconditions6.checkNotNull(lifecycleOwner, "lifecycleOwner");
        Preconditions6.checkNotNull(themeViewModel, "themeViewModel");
        super(bluetoothSoundSettingsItem, lifecycleOwner, themeViewModel);
    }
}
