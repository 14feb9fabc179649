package unnamed;

import pl.galnovex.common.settings.sound.speed.SpeedExceededSettingActivity;

public final class SpeedExceededFactory implements ObjectProvider<SpeedLimitRepeatOption> {
    /**
     * Builds a new model on every call and passes it through Providers.of.
     */
    public static SpeedLimitRepeatOption create(SpeedExceededSettingActivity activity, SettingViewModelFactory factory) {
        return Providers.of(SpeedExceededModelFactory.createModel(activity, factory));
    }
}
