/*
 * Fills the float-keyed map with AmSettings' 3D drive-scale slider values for the MIDDLE map type
 * and takes its default index from the same source.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class DriveScale3DSetting extends FloatKeyedMap {

    @Override
    public int getDefaultId() {
        return AmSettings.mapDriveScaleDefaultIndex3DForSlider(MapType.MIDDLE.getValue());
    }

    @Override
    public void init() {

        replaceAll(AmSettings.mapDriveScale3DForSlider(MapType.MIDDLE.getValue()));
    }
}
