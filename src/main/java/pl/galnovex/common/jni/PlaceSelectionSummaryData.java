/*
 * Carries one snapshot of the address search: the constructor sets the readiness flag, the four
 * chosen levels and the four availability flags, and each is then read through its own getter,
 * with isAddressReady read as a public field. The levels and their availability follow the address
 * order country, city, street, number. Only the two selection flags change afterwards; they start
 * false and are set by callers through their setters.
 */
package pl.galnovex.common.jni;

import pl.galnovex.common.jni.route.CitySearchResult;
import pl.galnovex.common.jni.route.CountrySearchResult;
import pl.galnovex.common.jni.route.StreetNumberSearchResult;
import pl.galnovex.common.jni.route.StreetSearchResult;

/**
 * The summary page of the engine's address search: the country, city, street and number chosen
 * so far, which of them can be searched next, and whether the address is complete enough to be
 * used (isAddressReady).
 */
public class PlaceSelectionSummaryData {

    public final boolean isAddressReady;
    private final CountrySearchResult countrySearchResult;
    private final CitySearchResult citySearchResult;
    private final StreetSearchResult streetSearchResult;
    private final StreetNumberSearchResult streetNumberSearchResult;
    private final boolean countrySearchAvailable;
    private final boolean citySearchAvailable;
    private final boolean streetSearchAvailable;
    private final boolean streetNumberSearchAvailable;
    /**
     * Not constructor parameters: each stays false until its setter is called, so a freshly built
     * snapshot carries no whole-city or whole-street choice.
     */
    private boolean wasCityCenterSelected;
    private boolean wasWholeStreetSelected;

    /**
     * The results come before the availability flags, each group in country, city, street, number
     * order; the four trailing booleans are positional, so swapping two of them still compiles but
     * reports the wrong level as searchable.
     */
    public PlaceSelectionSummaryData(boolean isAddressReady, CountrySearchResult countrySearchResult, CitySearchResult citySearchResult,
            StreetSearchResult streetSearchResult, StreetNumberSearchResult streetNumberSearchResult, boolean countrySearchAvailable,
            boolean citySearchAvailable, boolean streetSearchAvailable, boolean streetNumberSearchAvailable) {
        this.isAddressReady = isAddressReady;
        this.countrySearchResult = countrySearchResult;
        this.citySearchResult = citySearchResult;
        this.streetSearchResult = streetSearchResult;
        this.streetNumberSearchResult = streetNumberSearchResult;
        this.countrySearchAvailable = countrySearchAvailable;
        this.citySearchAvailable = citySearchAvailable;
        this.streetSearchAvailable = streetSearchAvailable;
        this.streetNumberSearchAvailable = streetNumberSearchAvailable;
    }

    /**
     * Returns the stored reference exactly as the constructor received it, with no copy made.
     */
    public CountrySearchResult getCountrySearchResult() {
        return countrySearchResult;
    }

    public CitySearchResult getCitySearchResult() {
        return citySearchResult;
    }

    public StreetSearchResult getStreetSearchResult() {
        return streetSearchResult;
    }

    public StreetNumberSearchResult getStreetNumberSearchResult() {
        return streetNumberSearchResult;
    }

    public boolean isCountrySearchAvailable() {
        return countrySearchAvailable;
    }

    public boolean isCitySearchAvailable() {
        return citySearchAvailable;
    }

    public boolean isStreetSearchAvailable() {
        return streetSearchAvailable;
    }

    public boolean isStreetNumberSearchAvailable() {
        return streetNumberSearchAvailable;
    }

    /** The city was picked as a whole (its centre), not by street. */
    public void setWasCityCenterSelected(boolean wasCityCenterSelected) {
        this.wasCityCenterSelected = wasCityCenterSelected;
    }

    /** The street was picked as a whole, not by number. */
    public void setWasWholeStreetSelected(boolean wasWholeStreetSelected) {
        this.wasWholeStreetSelected = wasWholeStreetSelected;
    }
}
