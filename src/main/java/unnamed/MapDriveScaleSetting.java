/*
 * Fills the drive-mode scale slider with values and a default index from AmSettings, both for the
 * MIDDLE map type.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class MapDriveScaleSetting extends FloatKeyedMap {
    @Override
    public void init() {
        replaceAll(AmSettings.mapDriveScale2DForSlider(MapType.MIDDLE.getValue()));
    }

    @Override
    public int getDefaultId() {
        return AmSettings.mapDriveScaleDefaultIndex2DForSlider(MapType.MIDDLE.getValue());
    }
}
