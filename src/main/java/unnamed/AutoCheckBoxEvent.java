package unnamed;

import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.map.task.settings.SettingsChangedMapConfigurationTask;

/**
 * Turns the automatic switch to the 3D view on or off in the engine.
 */
public class AutoCheckBoxEvent extends SettingsChangedMapConfigurationTask {

    public final boolean enabled;

    public AutoCheckBoxEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.mapAutoSwitch3D(enabled);
    }
}
