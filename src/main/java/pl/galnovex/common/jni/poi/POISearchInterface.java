package pl.galnovex.common.jni.poi;

/**
 * JNI facade over the engine's POI search window: its start configuration, category list clicks,
 * the "search more" entry and stopping a search still running.
 */
public class POISearchInterface {

    public static native InitPOIMainWindowConfig initPOIMainWindow();

    /** Runs the search the window was opened with; returns whether anything was found. */
    public static native boolean afterOnInit();

    public static native void categoryListClick(int categoryIndex);

    public static native void setParentCategoryID(long parentCategoryId);

    /** Multi search: the categories and POIs matching the query text in its lookup range. */
    public static native POIQueryResult multiFind(POIQuery query);

    /** Shows the categories found by the last multi search. */
    public static native void multiFindClickCategories();

    /** Shows the POIs found by the last multi search. */
    public static native void multiFindClickPois();

    public static native void onSearchMoreButtonSelected();

    /** The rows of the current POI list page from row first on, at most count of them. */
    public static native ContentsOfCurrentPoiPage getContentsOfCurrentPoiPage(int first, int count);

    public static native void poiProcessingMustStop(int reason);
}
