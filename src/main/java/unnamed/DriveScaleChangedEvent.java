package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Command that writes the chosen scale to the native middle 3D drive-scale setting.
 */
public class DriveScaleChangedEvent extends Command {
    public float scale;

    public DriveScaleChangedEvent(float scale) {
        this.scale = scale;
    }

    @Override
    public void execute() {
        AmSettings.mapDriveScaleMiddle3D(this.scale);
    }
}
