package pl.galnovex.common.jni.poi;

import pl.galnovex.common.address.AddressModel;

/**
 * A row of POI or address search results, placed by row and column in the native result list.
 * Rows show in search results unless a subclass clears canBeDisplayedInSearchResults, and then
 * hintMessageToShow says why.
 */
public abstract class POIViewModel extends AddressModel {

    protected boolean canBeDisplayedInSearchResults = true;

    protected String hintMessageToShow;

    /** Filled by the native side, as BlockadeInfo's. */
    protected String country, city;

    public abstract int getRow();

    public abstract int getColumn();

    /** Only the "Search more results" row is special. */
    public boolean isSpecialItem() {
        return false;
    }

    public boolean isPagingAvailable() {
        return false;
    }

    public boolean canBeDisplayedInSearchResults() {
        return canBeDisplayedInSearchResults;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getHintMessage() {
        return hintMessageToShow;
    }

    public boolean isSpecialInfoItem() {
        return false;
    }

    public boolean isShowAllPlaceAddresses() {
        return false;
    }

    public boolean isCityCenterOrWholeStreet() {
        return false;
    }
}
