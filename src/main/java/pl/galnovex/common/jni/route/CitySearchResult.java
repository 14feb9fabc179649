package pl.galnovex.common.jni.route;

/**
 * The city chosen so far in the engine's address search, with whether a street can be searched
 * in it. EMPTY stands for no city.
 */
public class CitySearchResult {

    public static final CitySearchResult EMPTY = new CitySearchResult("", "", "", false, false);

    private final String city;
    private final String province;
    private final String postCode;
    private final boolean streetSearchAvailable;
    private final boolean sufficientToPerformStreetSearch;

    public CitySearchResult(String city, String province, String postCode, boolean streetSearchAvailable,
            boolean sufficientToPerformStreetSearch) {
        this.city = city;
        this.province = province;
        this.postCode = postCode;
        this.streetSearchAvailable = streetSearchAvailable;
        this.sufficientToPerformStreetSearch = sufficientToPerformStreetSearch;
    }

    public String firstLine() {
        return city;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getPostCode() {
        return postCode;
    }

    /** The city has streets to search. */
    public boolean isStreetSearchAvailable() {
        return streetSearchAvailable;
    }

    /** Enough of the city is known (not only a region) to search its streets. */
    public boolean isSufficientToPerformStreetSearch() {
        return sufficientToPerformStreetSearch;
    }
}
