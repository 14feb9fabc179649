/*
 * A native-thread task that tells the POI search interface its "search more" button was selected.
 */
package unnamed;

import pl.galnovex.common.jni.poi.POISearchInterface;

public class PoiSearchMoreTask extends AbstractNativeTask {

    @Override
    public void runInNativeThread() {
        POISearchInterface.onSearchMoreButtonSelected();
    }
}
