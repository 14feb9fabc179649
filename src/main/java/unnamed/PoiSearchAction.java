/*
 * When the native task runs on its native thread, it calls POISearchInterface.multiFindClickPois.
 */
package unnamed;

import pl.galnovex.common.jni.poi.POISearchInterface;

public class PoiSearchAction extends AbstractNativeTask {
   @Override
   public void runInNativeThread() {
      POISearchInterface.multiFindClickPois();
   }
}
