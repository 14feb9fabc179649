package pl.galnovex.common.jni;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * JNI facade over the engine's address search: the current country, the summary page of the
 * place chosen so far (PlaceSelectionSummaryData), the offline text search for the Flutter
 * screens, and what to do with the chosen place (route point, favourite, home, work, map). The
 * route point setters return whether the route screen should be shown next. One instance stands
 * for the engine's single search (getInstance).
 */
public class AmAddressSearch {

    private static final AmAddressSearch INSTANCE = new AmAddressSearch();

    public static AmAddressSearch getInstance() {
        return INSTANCE;
    }

    // current country

    public static native int getCountryCode();

    public static native String getCountryCodeAsString();

    public static native void setCountryCode(int countryCode);

    public static native void setCountryCode(String countryCode);

    /** Makes the country set with setCountryCode the one searched in. */
    public native void applyCountry();

    public native String getCountryName();

    /** The engine's id (code) of the country with the given name. */
    public static native String getCountryIdFromCountryName(String countryName);

    /** The country name as the engine spells it, for a name given from outside (a geo: URL). */
    public native String normalizeCountry(String country);

    public static native boolean isPostCodeSearchPossible();

    // summary page

    /** Opens the search on its summary page; cityDialog starts it on the city page. */
    public static native void initializeDialog(boolean cityDialog);

    public static native void setSummaryPage();

    public static native PlaceSelectionSummaryData getSummaryData();

    public static native void allowSkipInitCurrentPlace();

    public static native void denySkipInitCurrentPlace();

    public static native void clearAddressesHistory();

    // offline text search (Flutter)

    public static native void prepareSearchService();

    /** The results as JSON. */
    public static native String offlineSearch(String query, String countryCode, String postcode, String originalQuery);

    /**
     * The results come in parts through onEvent(type, json) until isStale answers true; returns the
     * final JSON.
     */
    public static native String offlineSearchStreaming(String query, String countryCode, String postcode, String originalQuery,
            Function2<String, String, Unit> onEvent, Function0<Boolean> isStale);

    public static native void offlineSearchCancel();

    // the chosen place

    public static native void turnOffRoutePointsCopyMode();

    public static native boolean setStart();

    public static native boolean setEnd();

    public static native boolean setByPoint();

    public static native boolean setByPoint(boolean rearrangePoints, int position);

    public static native boolean setByArea();

    public static native boolean setByArea(boolean rearrangePoints, int position);

    public static native void setBy(boolean stopping, int position);

    /** Clears the route and navigates to the place. */
    public static native void goTo();

    public static native void showOnMap();

    public static native void addToFavorites(String name);

    public static native void addHome();

    public static native void addWork();
}
