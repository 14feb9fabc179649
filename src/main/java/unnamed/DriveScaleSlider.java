/*
 * Slider scale map filled from native settings for the city map type; a null native map leaves the
 * current entries untouched, and the default index comes from the same map type.
 */
package unnamed;

import java.util.Map;

import pl.galnovex.common.jni.AmSettings;

public class DriveScaleSlider extends FloatKeyedMap {
    @Override
    public void init() {
        Map<Float, Float> scales = AmSettings.mapDriveScale2DForSlider(MapType.CITY.getValue());
        if (scales != null) {
            replaceAll(scales);
        }
    }

    @Override
    public int getDefaultId() {
        return AmSettings.mapDriveScaleDefaultIndex2DForSlider(MapType.CITY.getValue());
    }
}
