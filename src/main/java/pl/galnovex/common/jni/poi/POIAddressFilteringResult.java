/*
 * Holds one batch of address search results returned from native code, together with the page the
 * search is on and a set of status flags. The constructor converts the native page level into a
 * Page and replaces a null query with an empty string. The availability methods combine
 * currentPage with the found flags to decide which follow-up searches and context menus are
 * offered, and isFirstPage decides whether the list should be cleared by checking the first item's
 * native position. nullObject supplies an empty, finished result.
 */
package pl.galnovex.common.jni.poi;

import java.util.Arrays;
import java.util.List;

import pl.galnovex.common.address.AddressSearchResult;


public class POIAddressFilteringResult implements AddressSearchResult<POIAddressViewModel> {
    /**
     * Handed out by addressViewModels and getItemList through Arrays.asList, which wraps this
     * array rather than copying it, so a set on either list changes the stored results.
     */
    public final POIAddressViewModel[] addressViewModels;

    public final Page currentPage;
    /**
     * Set from the constructor argument shouldUpdateHintFieldAndClearList and returned by
     * shouldUpdateFilteringHint.
     */
    private final boolean shouldClearFilteringHint;
    private final boolean crossesWereFound;
    private final boolean addressesWereFound;
    private final boolean tooManyStreetNumbers;
    public final boolean isAddressSearchComplete;
    public final boolean isFrequentCitiesPage;

    private String normalizedQuery;

    private String postCodeEd;

    private int nativeCountryCode;

    private boolean postCodeMode;

    private boolean bPostCodeSearchIsComplete;

    private boolean postCodesPlacesFilter;

    private boolean postCodeStreetsFilter;

    private boolean postCodeAddressesFilter;

    private boolean postCodesPossible;

    private boolean processingStopped;

    private int allItemsCount;

    /**
     * Indicates if a service error occured during country search
     */
    private final boolean wasCountrySearchError;

    /**
     * Indicates if a service error occured during city search
     */
    private final boolean wasCitySearchError;

    /**
     * Indicates if a service error occured during street search
     */
    private final boolean wasStreetSearchError;

    /**
     * indicates if a service error occured during services search
     */
    private final boolean wasServicesSearchError;

    /**
     * indicates if a service error occured during post codes search
     */
    private final boolean wasPostCodesSearchError;

    public POIAddressFilteringResult(
            final String postCodeEd,
            final String normalizedQuery,
            final boolean isAddressSearchComplete,
            final boolean isViewingCities,
            final POIAddressViewModel[] addressViewModels,
            final int currentPageNativeLevel,
            final boolean shouldUpdateHintFieldAndClearList,
            final boolean crossesWereFound,
            final boolean addressesWereFound,
            final boolean tooManyStreetNumbers,
            final boolean postCodeMode,
            final boolean postCodesPlacesFilter,
            final boolean postCodeStreetsFilter,
            final boolean postCodeAddressesFilter,
            final boolean bPostCodeSearchIsComplete,
            final int nativeCountryCode,
            final boolean postCodesPossible,
            final int allItemsCount,
            final boolean wasCountrySearchError,
            final boolean wasCitySearchError,
            final boolean wasStreetSearchError,
            final boolean wasServicesSearchError,
            final boolean wasPostCodesSearchError,
            final boolean processingStopped
    ) {
        this.postCodeEd = postCodeEd;
        // A null query becomes an empty string, so getNormalizedQuery never returns null;
        // postCodeEd is stored as given and may be null.
        this.normalizedQuery = (normalizedQuery != null) ? normalizedQuery : "";
        this.isAddressSearchComplete = isAddressSearchComplete;
        this.isFrequentCitiesPage = isViewingCities;
        this.addressViewModels = addressViewModels;
        this.crossesWereFound = crossesWereFound;
        this.addressesWereFound = addressesWereFound;
        // Converts the native level number into a Page; nullObject passes 0 here.
        this.currentPage = Page.fromNativeID(currentPageNativeLevel);
        this.shouldClearFilteringHint = shouldUpdateHintFieldAndClearList;
        this.tooManyStreetNumbers = tooManyStreetNumbers;

        this.postCodeMode = postCodeMode;
        this.postCodesPlacesFilter = postCodesPlacesFilter;
        this.postCodeStreetsFilter = postCodeStreetsFilter;
        this.postCodeAddressesFilter = postCodeAddressesFilter;

        this.bPostCodeSearchIsComplete = bPostCodeSearchIsComplete;

        this.nativeCountryCode = nativeCountryCode;
        this.postCodesPossible = postCodesPossible;

        this.processingStopped = processingStopped;
        this.allItemsCount = allItemsCount;

        this.wasCountrySearchError = wasCountrySearchError;
        this.wasCitySearchError = wasCitySearchError;
        this.wasStreetSearchError = wasStreetSearchError;
        this.wasServicesSearchError = wasServicesSearchError;
        this.wasPostCodesSearchError = wasPostCodesSearchError;
    }

    /**
     * Returns an empty result marked as complete, with hint updating on, native level 0, no items,
     * country code 0 and every error and filter flag false; since the array is empty, isFirstPage
     * and so shouldClearCurrentPage return false.
     */
    public static POIAddressFilteringResult nullObject() {
        return new POIAddressFilteringResult(
                "",
                "",
                true,
                false,
                new POIAddressViewModel[0],
                0,
                true,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                0,
                false,
                0,
                false,
                false,
                false,
                false,
                false,
                false);
    }

    public List<POIAddressViewModel> addressViewModels() {
        return Arrays.asList(addressViewModels);
    }

    @Override
    public int getAllItemsCount() {
        return allItemsCount;
    }

    @Override
    public Page getCurrentPage() {
        return currentPage;
    }

    public AddressFilteringOption getFilteringOptions() {
        return new AddressFilteringOption(currentPage, true);
    }

    @Override
    public List<POIAddressViewModel> getItemList() {
        return Arrays.asList(addressViewModels);
    }

    @Override
    public int getNativeCountryCode() {
        return nativeCountryCode;
    }

    public String getNormalizedQuery() {
        return normalizedQuery;
    }

    @Override
    public String getPostCodeEd() {
        return postCodeEd;
    }

    @Override
    public boolean isAddressSearchAvailable() {
        // Address search is offered only on the crosses page and only when addresses were found.
        return currentPage.equals(Page.CrossesPage) && addressesWereFound;
    }

    public boolean isCitySearchAvailable() {
        return false;
    }

    public boolean isContextMenuAllowed() {
        // Context menus are allowed on the crosses page and the street-number page, while
        // isPostalContextMenuAllowed always returns false.
        return currentPage.equals(Page.CrossesPage) || currentPage.equals(Page.StreetNumberPage);
    }

    @Override
    public boolean isCrossesSearchAvailable() {
        // Crosses search is offered only from the street-number page when crosses were found, the
        // reverse pairing of isAddressSearchAvailable.
        return currentPage.equals(Page.StreetNumberPage) && crossesWereFound;
    }

    public boolean isFirstPage() {
        // A null or empty array counts as not the first page, so an empty batch does not clear the
        // list.
        final boolean emptyValue =
                addressViewModels == null ||
                        addressViewModels.length <= 0;

        if (!emptyValue) {
            // Only the first element is checked: a batch whose items start at native positions 0,
            // 1, 2 gives true, one starting at 20 gives false, and a null first element gives
            // false.
            final POIAddressViewModel anyVisitor = addressViewModels[0];

            return anyVisitor != null &&
                    anyVisitor.getPositionOnNativeList() == 0;
        }

        return false;
    }

    public boolean isPostCodeAddressesFilter() {
        return postCodeAddressesFilter;
    }

    @Override
    public boolean isPostCodeMode() {
        return postCodeMode;
    }

    @Override
    public boolean isPostCodeSearchIsComplete() {
        return bPostCodeSearchIsComplete;
    }

    public boolean isPostCodeStreetsFilter() {
        return postCodeStreetsFilter;
    }

    @Override
    public boolean isPostCodesPlacesFilter() {
        return postCodesPlacesFilter;
    }

    @Override
    public boolean isPostCodesPossible() {
        return postCodesPossible;
    }

    @Override
    public boolean isProcessingStopped() {
        return processingStopped;
    }

    public boolean isTooManyStreetNumbers() {
        return tooManyStreetNumbers;
    }

    @Override
    public boolean shouldClearCurrentPage() {
        // Clearing is tied to isFirstPage, so the list is reset whenever a batch starts at native
        // position 0.
        return isFirstPage();
    }

    @Override
    public boolean shouldFinishSearch() {
        return isAddressSearchComplete;
    }

    public boolean shouldUpdateFilteringHint() {
        return shouldClearFilteringHint;
    }

    public boolean isPostalCodeSearchAvailable() {
        return false;
    }

    public boolean isPostalContextMenuAllowed() {
        return false;
    }
}
