/*
 * Loads the 2D slider scales for the review map type from native settings into the map, and reads
 * the default slider index for the same type.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class ReviewMapScaleSettings extends FloatKeyedMap {
    @Override
    public void init() {
        replaceAll(AmSettings.mapDriveScale2DForSlider(MapType.REVIEW.getValue()));
    }

    @Override
    public int getDefaultId() {
        return AmSettings.mapDriveScaleDefaultIndex2DForSlider(MapType.REVIEW.getValue());
    }
}
