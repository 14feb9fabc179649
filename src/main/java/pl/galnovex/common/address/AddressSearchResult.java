package pl.galnovex.common.address;

import java.util.List;

import pl.galnovex.common.jni.poi.Page;

/**
 * T is bound to AddressModel, so getItemList returns the caller's concrete item type without
 * casts.
 */
public interface AddressSearchResult<T extends AddressModel> {
    List<T> getItemList();

    boolean shouldFinishSearch();

    Page getCurrentPage();

    int getAllItemsCount();

    boolean isPostCodeMode();

    boolean isPostCodesPossible();

    boolean isPostCodeSearchIsComplete();

    boolean isAddressSearchAvailable();

    boolean isCrossesSearchAvailable();

    boolean shouldClearCurrentPage();

    boolean isProcessingStopped();

    String getPostCodeEd();

    boolean isPostCodesPlacesFilter();

    int getNativeCountryCode();
}
