/*
 * A command that stores a float scale and, when executed, passes it to
 * AmSettings.mapDriveScaleCity3D.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class MapDriveScaleCommand extends Command {
    public float scale;

    public MapDriveScaleCommand(float scale) {
        this.scale = scale;
    }

    @Override
    public void execute() {
        AmSettings.mapDriveScaleCity3D(this.scale);
    }
}
