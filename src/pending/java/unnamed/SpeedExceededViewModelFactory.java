/*
 * Dagger-style provider that builds the speed-limit warning setting from
 * SpeedExceededSettingActivity and a ViewModelFactory16; checkNotNullFromProvides rejects a null
 * result.
 */
package unnamed;

import pl.galnovex.common.settings.sound.speed.SpeedExceededSettingActivity;
import dagger.internal.Preconditions;

public final class SpeedExceededViewModelFactory implements ObjectProvider<SpeedLimitWarningSetting> {
    public static SpeedLimitWarningSetting provide(SpeedExceededSettingActivity speedExceededSettingActivity, ViewModelFactory16 viewModelFactory16) {
        return Preconditions.checkNotNullFromProvides(SpeedExceededModelFactory.createSpeedLimitWarningSetting(speedExceededSettingActivity, viewModelFactory16));
    }
}
