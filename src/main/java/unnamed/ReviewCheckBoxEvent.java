package unnamed;

import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.map.task.settings.SettingsChangedMapConfigurationTask;

/**
 * Turns the automatic zoom on a POI warning on or off in the engine.
 */
public class ReviewCheckBoxEvent extends SettingsChangedMapConfigurationTask {

    public final boolean enabled;

    public ReviewCheckBoxEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.mapAutoZoomInPOIWarner(enabled);
    }
}
