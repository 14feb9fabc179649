/*
 * Native task that, when run on the native thread, calls multiFindClickCategories.
 */
package unnamed;

import pl.galnovex.common.jni.poi.POISearchInterface;

public class PoiSearchTask2 extends AbstractNativeTask {
    @Override
    public void runInNativeThread() {
        POISearchInterface.multiFindClickCategories();
    }
}
