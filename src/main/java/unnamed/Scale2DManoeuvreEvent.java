package unnamed;

import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.map.task.settings.SettingsChangedMapConfigurationTask;

/**
 * Sends the manoeuvre drive scale of the 2D view, as the slider gave it, to the engine.
 */
public class Scale2DManoeuvreEvent extends SettingsChangedMapConfigurationTask {

    public final float scale;

    public Scale2DManoeuvreEvent(float scale) {
        this.scale = scale;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.mapDriveScaleManoeuvre2D(scale);
    }
}
