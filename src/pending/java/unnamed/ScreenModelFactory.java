package unnamed;

import dagger.internal.Preconditions;

/**
 * Supplies an instance of {@link SoundSettingsViewModelFactory}
 */
public final class ScreenModelFactory implements Provider2<SoundSettingsViewModelFactory>, ObjectProvider<ScreenModel> {
    /**
     * Builds through Builder and returns the result passed through Preconditions.checkNotNullFromProvides.
     */
    public static SoundSettingsViewModelFactory provideSoundSettingsViewModelFactory(
            MaxSpeedSoundSetting maxSpeedSoundSetting,
            ViewHolderFactory volumeNavigator,
            ResourceAccessor resourceProvider,
            NavigationActions bluetoothController,
            ProviderRegistry appSchedulers,
            Callback getConfiguration) {
        return Wrappers
                .wrap(Builder.createSoundSettingsViewModelFactory(maxSpeedSoundSetting, volumeNavigator, resourceProvider, bluetoothController, appSchedulers, getConfiguration));
    }

    /**
     * Builds the screen model from preferences and resources, then Preconditions.checkNotNullFromProvides.
     */
    public static ScreenModel create(PreferenceStore prefs, ResourceAccessor res) {
        return Preconditions.checkNotNullFromProvides(ScreenModels.createScreenModel(prefs, res));
    }
}
