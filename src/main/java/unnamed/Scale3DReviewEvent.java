package unnamed;

import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.map.task.settings.SettingsChangedMapConfigurationTask;

/**
 * Sends the review drive scale of the 3D view, as the slider gave it, to the engine.
 */
public class Scale3DReviewEvent extends SettingsChangedMapConfigurationTask {

    public final float scale;

    public Scale3DReviewEvent(float scale) {
        this.scale = scale;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.mapDriveScaleReview3D(scale);
    }
}
