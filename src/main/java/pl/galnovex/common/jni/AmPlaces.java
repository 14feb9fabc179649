package pl.galnovex.common.jni;

import pl.galnovex.common.jni.places.GetPlacesResult;

/**
 * Static JNI facade over the engine's place search (the unified search window).
 */
public class AmPlaces {

    /** Tells a running search to stop unless it is the query of the given id; -1 stops any. */
    public static native void searchingMustStopQueryAnotherThan(int queryId);

    public static native GetPlacesResult getPlaces(String query, double latitude, double longitude, String language, int maxResults, boolean onlineOnly);

    /** The places behind entry index of the last result list (PlacesByIndexTask). */
    public static native GetPlacesResult getPlacesByIndex(int index, double latitude, double longitude, String language, int queryId, boolean cached);
}
