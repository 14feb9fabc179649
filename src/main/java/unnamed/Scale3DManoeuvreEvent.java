package unnamed;

import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.map.task.settings.SettingsChangedMapConfigurationTask;

/**
 * Sends the manoeuvre drive scale of the 3D view, as the slider gave it, to the engine.
 */
public class Scale3DManoeuvreEvent extends SettingsChangedMapConfigurationTask {

    public final float scale;

    public Scale3DManoeuvreEvent(float scale) {
        this.scale = scale;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.mapDriveScaleManoeuvre3D(scale);
    }
}
