package unnamed;

import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.map.task.settings.SettingsChangedMapConfigurationTask;

/**
 * Sends the review drive scale of the 2D view, as the slider gave it, to the engine.
 */
public class Scale2DReviewEvent extends SettingsChangedMapConfigurationTask {

    public final float scale;

    public Scale2DReviewEvent(float scale) {
        this.scale = scale;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.mapDriveScaleReview2D(scale);
    }
}
