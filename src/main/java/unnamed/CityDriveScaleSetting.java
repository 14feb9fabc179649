/*
 * Float slider setting for the 3D drive map scale on city maps, filled from native settings for
 * the CITY map type along with their default index.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class CityDriveScaleSetting extends FloatKeyedMap {

    @Override
    public void init() {
        replaceAll(AmSettings.mapDriveScale3DForSlider(MapType.CITY.getValue()));
    }

    @Override
    public int getDefaultId() {
        return AmSettings.mapDriveScaleDefaultIndex3DForSlider(MapType.CITY.getValue());
    }
}
