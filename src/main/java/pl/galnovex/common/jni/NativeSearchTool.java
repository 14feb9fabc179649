package pl.galnovex.common.jni;

import pl.galnovex.common.jni.poi.POIAddressFilteringResult;
import pl.galnovex.common.jni.poi.Page;

/**
 * Drives one of the engine's two paged address searches: the plain one (getInstance) and the
 * one that looks for the address of a POI search (getPoiInstance). Pages are the engine's page
 * ids (Page.fromNativeID).
 */
public class NativeSearchTool {

    private static final NativeSearchTool INSTANCE = new NativeSearchTool(false);
    private static final NativeSearchTool POI_INSTANCE = new NativeSearchTool(true);

    private final boolean poiSearch;

    private NativeSearchTool(boolean poiSearch) {
        this.poiSearch = poiSearch;
    }

    public static NativeSearchTool getInstance() {
        return INSTANCE;
    }

    public static NativeSearchTool getPoiInstance() {
        return POI_INSTANCE;
    }

    /** Starts the search; requestedPage picks where it starts (0 countries, 1 cities, 2 streets, 3 numbers). */
    public void initSearch(int requestedPage) {
        native_initSearch(poiSearch, requestedPage);
    }

    /** A page of count results for the typed text, from the given offset in the result list. */
    public POIAddressFilteringResult searchAddress(String query, int offset, int count) {
        return native_searchAddress(poiSearch, query, offset, count);
    }

    public POIAddressFilteringResult onItemSelected(int position) {
        return native_onItemSelected(poiSearch, position);
    }

    /** Goes one page back; returns the page id now shown. */
    public int onBackPressed() {
        return native_onBackPressed(poiSearch);
    }

    public void onBackPressedResetToMainPage() {
        native_onBackPressedResetToMainPage(poiSearch);
    }

    /** Switches between the two kinds of the current page (e.g. streets and crosses). */
    public Page onDestTypeChanged() {
        return Page.fromNativeID(native_onDestTypeChanged(poiSearch));
    }

    /** Stops a search still running. */
    public void processingMustStop() {
        native_processingMustStop(poiSearch);
    }

    private static native void native_initSearch(boolean poiSearch, int requestedPage);

    private static native POIAddressFilteringResult native_searchAddress(boolean poiSearch, String query, int offset, int count);

    private static native POIAddressFilteringResult native_onItemSelected(boolean poiSearch, int position);

    private static native int native_onBackPressed(boolean poiSearch);

    private static native void native_onBackPressedResetToMainPage(boolean poiSearch);

    private static native int native_onDestTypeChanged(boolean poiSearch);

    private static native void native_processingMustStop(boolean poiSearch);
}
