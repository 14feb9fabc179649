/*
 * Command that, when executed, passes its stored scale to AmSettings.mapDriveScaleReview3D.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class MapScaleReviewTask extends Command {
    public float scale;

    public MapScaleReviewTask(float scale) {
        this.scale = scale;
    }

    @Override
    public void execute() {
        AmSettings.mapDriveScaleReview3D(this.scale);
    }
}
