/*
 * Command that holds a scale value and, when executed, passes it to
 * AmSettings.mapDriveScaleMiddle2D.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class MapScaleTask extends Command {
    public float scale;

    public MapScaleTask(float scale) {
        this.scale = scale;
    }

    @Override
    public void execute() {
        AmSettings.mapDriveScaleMiddle2D(this.scale);
    }
}
