package unnamed;

import pl.galnovex.common.settings.sound.speed.SpeedExceededSettingActivity;

public final class SpeedExceededViewModelFactory implements ObjectProvider<SpeedLimitWarningSetting> {
    /**
     * Creates the speed-limit warning setting for the given activity and view model factory.
     */
    public static SpeedLimitWarningSetting provide(SpeedExceededSettingActivity speedExceededSettingActivity, ViewModelFactory16 viewModelFactory16) {
        return Providers.nonNull(SpeedExceededModelFactory.createSpeedLimitWarningSetting(speedExceededSettingActivity, viewModelFactory16));
    }
}
