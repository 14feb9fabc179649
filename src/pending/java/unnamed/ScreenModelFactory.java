package unnamed;

/**
 * Supplies an instance of {@link SoundSettingsViewModelFactory}
 */
public final class ScreenModelFactory implements Provider2<SoundSettingsViewModelFactory> {
    /**
     * Builds through Builder and returns the result passed through Wrappers.wrap.
     */
    public static SoundSettingsViewModelFactory provideSoundSettingsViewModelFactory(
            MaxSpeedSoundSetting maxSpeedSoundSetting,
            ViewHolderFactory volumeNavigator,
            ResourceProvider resourceProvider,
            BluetoothController bluetoothController,
            AppSchedulers appSchedulers,
            Callback getConfiguration) {
        return Wrappers
                .wrap(Builder.createSoundSettingsViewModelFactory(maxSpeedSoundSetting, volumeNavigator, resourceProvider, bluetoothController, appSchedulers, getConfiguration));
    }
}
