/*
 * Adapts ImageSourceContract onto the static AmAddressSearch API and keeps no state of its own.
 * Each method forwards to one AmAddressSearch call, so results and side effects come entirely from
 * that API.
 */
package unnamed;

import pl.galnovex.common.jni.AmAddressSearch;
import pl.galnovex.common.jni.PlaceSelectionSummaryData;

public class CountrySearchWrapper implements ImageSourceContract {
    @Override
    public boolean isAvailable() {
        return AmAddressSearch.isPostCodeSearchPossible();
    }

    @Override
    public void reset() {
        // Resetting means only allowing the current-place initialisation to be skipped; no other
        // search state is cleared here.
        AmAddressSearch.allowSkipInitCurrentPlace();
    }

    @Override
    public void setLabel(String label) {
        AmAddressSearch.setCountryCode(label);
    }

    @Override
    public int getCount() {
        // The count is the country code as an int, while getKey reads the string form.
        return AmAddressSearch.getCountryCode();
    }

    @Override
    public String getLabel(String countryName) {
        return AmAddressSearch.getCountryIdFromCountryName(countryName);
    }

    @Override
    public PlaceSelectionSummaryData getSummary() {
        return AmAddressSearch.getSummaryData();
    }

    @Override
    public String getKey() {
        return AmAddressSearch.getCountryCodeAsString();
    }
}
