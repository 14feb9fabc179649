package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Setting for the alternative GPS 3D bottom margin.
 */
public class GpsMarginSetting extends BooleanFlagBase {

    public GpsMarginSetting(boolean value) {
        super(value);
    }

    @Override public void execute() {
        AmSettings.alternativePtGPS3DBottomMargin(toInt(enabled));
    }
}
