package pl.galnovex.common.jni.poi;

import android.text.TextUtils;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

import pl.galnovex.common.util.adapter.DefaultListItem;
import unnamed.LogUtils2;

public class POIAddressViewModel extends POIViewModel {
    private static final String TAG = LogUtils2.tagFor(POIAddressViewModel.class);
    private final int placeType;
    private final PoiAddressSearchResultIconResolver poiAddressSearchResultIconResolver =
            new PoiAddressSearchResultIconResolver();
    private final String firstLine;
    private final String secondLine;
    private final String firstLineNormalized;
    private final int positionOnNativeList;
    private final int row;
    private final int column;
    private final int resultType;
    private final boolean firstLineIsResourceName;

    public POIAddressViewModel(String itemName,
                               String itemNameNormalized,
                               String cityName,
                               int row,
                               int column,
                               int positionOnNativeList,
                               int placeType,
                               int resultType) {
        final String vItemName = ResourceValuesProcessor.replaceValueResources(itemName);
        final String vItemNameNorm = ResourceValuesProcessor.replaceValueResources(itemNameNormalized);
        final String vCityName = ResourceValuesProcessor.replaceValueResources(cityName);

        this.secondLine = vCityName.equals(vItemName) ? "" : vCityName;

        this.positionOnNativeList = positionOnNativeList;
        this.row = row;
        this.column = column;
        this.placeType = placeType;
        this.resultType = resultType;

        String normItemName;
        String normItemNameNorm;
        final String streetName;

        firstLineIsResourceName = ResourceValuesProcessor.isResourceName(itemName);

        if (!firstLineIsResourceName) {
            canBeDisplayedInSearchResults = true;

            streetName = AppBase.getStringByResId(R.string.s_m_s_whole_street);

            if (isCityCenterOrWholeStreet() && !vItemName.startsWith(streetName)) {
                normItemName = vItemName;
                normItemName = streetName + " " + normItemName;

                normItemNameNorm = streetName + " " + vItemNameNorm;
            } else {
                normItemName = vItemName;
                normItemNameNorm = vItemNameNorm;
            }

        } else {
            if (!isSpecialInfoItem(itemName)) {
                canBeDisplayedInSearchResults = isCityCenterOrWholeStreet();
                normItemName = vItemName;
                normItemNameNorm = vItemNameNorm;
                if (!canBeDisplayedInSearchResults) {
                    hintMessageToShow = normItemName;
                }
            } else {
                canBeDisplayedInSearchResults = true;
                normItemName = itemName;
                normItemNameNorm = itemName;
            }
        }

        this.firstLine = normItemName;
        this.firstLineNormalized = normItemNameNorm;
    }

    @Override
    public boolean isOnTop() {
        return false;
    }

    @Override
    public boolean representsPoi() {
        return false;
    }

    @Override
    public boolean isLeaf() {
        return true;
    }

    @Override
    public String firstLine() {
        return (resultType == 2) ?
                ResourceValuesProcessor.replaceValueResources(getStreet(false)) :
                ResourceValuesProcessor.replaceValueResources(firstLine);
    }

    @Override
    public String firstLineEnd() {

        return (resultType == 2) ?
                ResourceValuesProcessor.replaceValueResources(getNumber()) : null;
    }

    public String firstLineRaw() {
        return firstLine;
    }

    @Override
    public long getNativeId() {
        return 0;
    }

    @Override
    public int getColumn() {
        return column;
    }

    @Override
    public DefaultListItem.IconStatus getIconStatus() {
        return isSpecialInfoItem(firstLine) ?
                DefaultListItem.IconStatus.HIDDEN :
                DefaultListItem.IconStatus.CUSTOM;
    }

    @Override
    public int getLayoutRes() {
        if (isSpecialInfoItem()) {
            if (firstLineRaw().equals("M_S_EXTENDED_STREETS")) {
                return R.layout.streets_extended_list_item;
            }
            if (firstLineRaw().equals("M_S_NO_EXECT_STREET")) {
                return R.layout.streets_no_exact_list_item;
            }
        } else if (resultType == 2) {
            return R.layout.list_search_result_item;
        } else if (resultType == -1) {
            return R.layout.list_search_country_result_item;
        }
        return R.layout.list_search_result_item;
    }

    public String getNumber() {
        if (isCityCenterOrWholeStreet() && canBeDisplayedInSearchResults()) {
            return "";
        }
        // the street number follows the \u0006 separator
        final int separatorIndex = TextUtils.indexOf(firstLine, '\u0006');
        return separatorIndex == -1 ?
                "" :
                firstLine.substring(separatorIndex + 1);
    }

    @Override
    public int getPositionOnNativeList() {
        return positionOnNativeList;
    }

    @Override
    public int getRow() {
        return row;
    }

    public String getStreet(boolean realName) {
        if (isCityCenterOrWholeStreet() && canBeDisplayedInSearchResults()) {
            return firstLine;
        }
        final String line = realName ? firstLine : firstLineNormalized;
        // the street name precedes the \u0006 separator
        final int separatorIndex = TextUtils.indexOf(line, '\u0006');
        return separatorIndex == -1 ?
                line :
                line.substring(0, separatorIndex);
    }

    @Override
    public int imageResource() {
        return poiAddressSearchResultIconResolver.getIconIdForGivenSearchResultType(placeType, resultType);
    }

    @Override
    public boolean isCityCenterOrWholeStreet() {
        return resultType == 1 && positionOnNativeList == 0 && firstLineIsResourceName;
    }

    @Override
    public boolean isShowAllPlaceAddresses() {
        return firstLineIsResourceName && firstLine != null && firstLine.equals("M_S_SHOW_ALL_PLACE_ADDRESSES");
    }

    @Override
    public boolean isSpecialInfoItem() {
        return isSpecialInfoItem(firstLine);
    }

    @Override
    public String secondLine() {
        return ResourceValuesProcessor.replaceValueResources(this.secondLine);
    }

    public boolean isSpecialInfoItem(String streetName) {
        return resultType == 1 &&
                firstLineIsResourceName &&
                streetName != null &&
                (streetName.equals("M_S_EXTENDED_STREETS") ||
                        streetName.equals("M_S_NO_EXECT_STREET") ||
                        streetName.equals("M_S_SHOW_ALL_PLACE_ADDRESSES"));
    }

    @Override
    public String firstLine(boolean normalLook) {
        if (normalLook) {
            return resultType == 2 ?
                    ResourceValuesProcessor.replaceValueResources(getStreet(normalLook)) :
                    ResourceValuesProcessor.replaceValueResources(firstLineNormalized);
        } else {
            return firstLine();
        }
    }
}
