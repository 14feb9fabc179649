package unnamed;

import pl.galnovex.common.settings.sound.speed.SpeedExceededSettingActivity;
import dagger.internal.Preconditions;

public final class SpeedExceededFactory implements ObjectProvider<SpeedLimitRepeatOption> {
    /**
     * Builds a new model on every call and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static SpeedLimitRepeatOption create(SpeedExceededSettingActivity activity, SettingViewModelFactory factory) {
        return Preconditions.checkNotNullFromProvides(SpeedExceededModelFactory.createModel(activity, factory));
    }
}
