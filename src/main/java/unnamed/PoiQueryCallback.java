/*
 * Callback for POI searches: supplies the query text and receives results and item selections.
 */
package unnamed;

import pl.galnovex.common.jni.poi.POIQueryResult;

public interface PoiQueryCallback {
    void onResult(POIQueryResult result);

    void onItemClicked(PoiItem item);

    String getQuery();

    void onPoiSelected(PoiItem item);
}
