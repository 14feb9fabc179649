/*
 * Float-keyed map filled with the manoeuvre 3D drive-scale slider values. init passes the
 * AmSettings table for MapType.MANOEUVRE to replaceAll, and getDefaultId reads the default index
 * from AmSettings as well.
 */
package unnamed;

import java.util.Map;

import pl.galnovex.common.jni.AmSettings;

public class ManoeuvreScaleItem extends FloatKeyedMap {

    private Map<Float, Float> driveScaleSliderValues(MapType mapType) {
        // getValue converts the enum into the argument that AmSettings takes.
        return AmSettings.mapDriveScale3DForSlider(mapType.getValue());
    }

    @Override
    public void init() {
        super.replaceAll(driveScaleSliderValues(MapType.MANOEUVRE));
    }

    @Override
    public int getDefaultId() {
        return AmSettings.mapDriveScaleDefaultIndexManoeuvre3D();
    }
}
