package unnamed;

import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.map.task.settings.SettingsChangedMapConfigurationTask;

/**
 * Sends the middle drive scale of the 3D view, as the slider gave it, to the engine.
 */
public class Scale3DMiddleEvent extends SettingsChangedMapConfigurationTask {

    public final float scale;

    public Scale3DMiddleEvent(float scale) {
        this.scale = scale;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.mapDriveScaleMiddle3D(scale);
    }
}
