package pl.galnovex.common.jni.places;

/**
 * Result of an online place search as the engine fills it: the error code (0 = found, 3 = no
 * change), the country of the results, the items, the search text after filtering, and for a
 * voice query the recognised command (0 = none), its phrase (empty = none) and the first
 * address found.
 */
public class GetPlacesResult {

    public int error;
    public String countryCode;
    public SearchResultItem[] results = new SearchResultItem[0];
    public String filteredSearchText = "";
    public int voiceCommand;
    public String voiceCommandPhrase = "";
    private SearchResultItem firstAddressResult;

    public SearchResultItem getFirstAddressResult() {
        return firstAddressResult;
    }
}
