/*
 * Fills the float-keyed map with the native 2D slider scales for the manoeuvre map type, and reads
 * the default index from a separate manoeuvre setting.
 */
package unnamed;

import java.util.Map;

import pl.galnovex.common.jni.AmSettings;

public class ManoeuvreMapScaleSettings extends FloatKeyedMap {

    @Override
    public void init() {
        replaceAll(getScaleForSlider(MapType.MANOEUVRE));
    }

    @Override
    public int getDefaultId() {
        return AmSettings.mapDriveScaleDefaultIndexManoeuvre2D();
    }

    public final Map<Float, Float> getScaleForSlider(MapType mapType) {
        return AmSettings.mapDriveScale2DForSlider(mapType.getValue());
    }
}
