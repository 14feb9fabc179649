package pl.galnovex.common.jni.route;

/**
 * The country chosen so far in the engine's address search.
 */
public class CountrySearchResult {

    private final String country;

    public CountrySearchResult(String country) {
        this.country = country;
    }

    public String firstLine() {
        return country;
    }
}
