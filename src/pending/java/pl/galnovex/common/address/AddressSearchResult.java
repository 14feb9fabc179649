package pl.galnovex.common.address;

import java.util.List;

import pl.galnovex.common.jni.poi.Page;

import unnamed.AddressItem2;

/**
 * T is bound to AddressItem2, so getItemList returns the caller's concrete item type without
 * casts.
 */
public interface AddressSearchResult<T extends AddressItem2> {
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
