/*
 * Dagger provider that builds the speed-exceeded warning item from the settings activity and the
 * view model factory, and fails if the factory returns null.
 */
package unnamed;

import pl.galnovex.common.settings.sound.speed.SpeedExceededSettingActivity;
import dagger.internal.Preconditions;

public final class SpeedExceededWarnItemProvider implements ObjectProvider<SpeedExceededWarnItem> {
    public static SpeedExceededWarnItem provide(SpeedExceededSettingActivity speedExceededSettingActivity, RouteViewModelFactory8 viewModelFactory) {
        return Preconditions.checkNotNullFromProvides(SpeedExceededModelFactory.createSpeedExceededWarnItem(speedExceededSettingActivity, viewModelFactory));
    }
}
