/*
 * Bundles a POI search query string with the show action and lookup range it was issued with,
 * storing all three as given and exposing them through getters, with no null checks.
 */
package pl.galnovex.common.jni.poi;

import pl.galnovex.common.util.PrefKeys;

public class POIQuery {
    protected String LOG_TAG = PrefKeys.objectTag(this);

    private String query;
    private POIShowAction poiShowAction;
    private POILookupRange poiLookupRange;

    public POIQuery(
            final String query,
            final POIShowAction poiShowAction,
            final POILookupRange poiLookupRange) {

        this.query = query;
        this.poiShowAction = poiShowAction;
        this.poiLookupRange = poiLookupRange;

    }

    public POILookupRange getPoiLookupRange() {
        return poiLookupRange;
    }

    public POIShowAction getPoiShowAction() {
        return poiShowAction;
    }

    public String getQuery() {
        return query;
    }
}
