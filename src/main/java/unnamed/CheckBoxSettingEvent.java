package unnamed;

import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.map.task.settings.SettingsChangedMapConfigurationTask;

/**
 * Turns the automatic drive scale on or off in the engine.
 */
public class CheckBoxSettingEvent extends SettingsChangedMapConfigurationTask {

    public final boolean enabled;

    public CheckBoxSettingEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.mapAutoDriveScale(enabled);
    }
}
