package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Slider model with the 3D map drive scale values of the review map type.
 */
public class MapDriveScaleSlider extends FloatKeyedMap {

    /**
     * The values come from the native settings for the REVIEW map type and replace any held
     * before.
     */
    @Override
    public void init() {
        replaceAll(AmSettings.mapDriveScale3DForSlider(MapType.REVIEW.getValue()));
    }

    /**
     * Uses the same map type as init, so the default index points into that same list.
     */
    @Override
    public int getDefaultId() {
        return AmSettings.mapDriveScaleDefaultIndex3DForSlider(MapType.REVIEW.getValue());
    }
}
