package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Task for changing scale of POI in 3D visualization mode.
 */
public class PoiScaleTask extends Command {
    /**
     * Mutable; apply uses whatever value is set when it runs.
     */
    public float scale;

    public PoiScaleTask(
            final float scale
    ) {
        this.scale = scale;
    }

    /**
     * Pushes the scale to the native settings on every call.
     */
    @Override
    public void execute() {
        AmSettings.mapDriveScalePOI3D(scale);
    }
}
