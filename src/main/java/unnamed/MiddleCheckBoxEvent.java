package unnamed;

import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.map.task.settings.SettingsChangedMapConfigurationTask;

/**
 * Turns the automatic zoom before a manoeuvre on or off in the engine.
 */
public class MiddleCheckBoxEvent extends SettingsChangedMapConfigurationTask {

    public final boolean enabled;

    public MiddleCheckBoxEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.mapAutoZoomInNavigate(enabled);
    }
}
