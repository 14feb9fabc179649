/*
 * init loads the POI map type's slider drive scales from AmSettings into this float-keyed map, and
 * getDefaultId returns the POI 2D default index from AmSettings.
 */
package unnamed;

import java.util.Map;

import pl.galnovex.common.jni.AmSettings;

public class PoiDriveScaleSlider extends FloatKeyedMap {
   private Map<Float, Float> getSliderScales(MapType mapType) {
      return AmSettings.mapDriveScale2DForSlider(mapType.getValue());
   }

   @Override
   public void init() {
      this.replaceAll(this.getSliderScales(MapType.POI));
   }

   @Override
   public int getDefaultId() {
      return AmSettings.mapDriveScaleDefaultIndexPOI2D();
   }
}
