/*
 * Pairs a POI page's contents with an enabled flag that starts true; disable turns it off, and no
 * method turns it back on.
 */
package unnamed;

import pl.galnovex.common.jni.poi.ContentsOfCurrentPoiPage;

public class PoiContentsState {

    public boolean enabled = true;

    public final ContentsOfCurrentPoiPage poiPage;

    public PoiContentsState(ContentsOfCurrentPoiPage poiPage) {
        this.poiPage = poiPage;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void disable() {
        enabled = false;
    }
}
