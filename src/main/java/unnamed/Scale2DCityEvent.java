package unnamed;

import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.map.task.settings.SettingsChangedMapConfigurationTask;

/**
 * Sends the city drive scale of the 2D view, as the slider gave it, to the engine.
 */
public class Scale2DCityEvent extends SettingsChangedMapConfigurationTask {

    public final float scale;

    public Scale2DCityEvent(float scale) {
        this.scale = scale;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.mapDriveScaleCity2D(scale);
    }
}
