package unnamed;

import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.map.task.settings.SettingsChangedMapConfigurationTask;

/**
 * Shows or hides the road speed limits on the map.
 */
public class SpeedLimitToggleEvent extends SettingsChangedMapConfigurationTask {

    public final boolean enabled;

    public SpeedLimitToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.roadSpeedView(enabled);
    }
}
