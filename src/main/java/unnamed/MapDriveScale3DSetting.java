/*
 * Slider setting that fills its float-keyed map from the native drive-scale table for the POI map
 * type and takes its default index from native code.
 */
package unnamed;

import java.util.Map;

import pl.galnovex.common.jni.AmSettings;

public class MapDriveScale3DSetting extends FloatKeyedMap {
    private Map<Float, Float> getDriveScaleMap(MapType mapType) {
        return AmSettings.mapDriveScale3DForSlider(mapType.getValue());
    }

    @Override
    public void init() {
        // Uses replaceAll with the native map, so entries already present are overwritten by the
        // native values.
        replaceAll(getDriveScaleMap(MapType.POI));
    }

    @Override
    public int getDefaultId() {
        return AmSettings.mapDriveScaleDefaultIndexPOI3D();
    }
}
