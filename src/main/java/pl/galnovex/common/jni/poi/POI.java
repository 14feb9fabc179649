/*
 * Models a single POI result row built from strings and ids delivered by the native side, for
 * display in a list. The constructor first checks the raw label and address for the search-more
 * marker and for the too-many-results resource name, then decodes and resource-resolves each of
 * the three text lines. The display getters use the special-item flag to rearrange lines, and the
 * icon getters fall back from the internal id to the category id. merge replaces the second line
 * with another model's second line and recomputes the paging flag.
 */
package pl.galnovex.common.jni.poi;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.format.AMUnicodeDecoder;
import pl.galnovex.common.util.PrefKeys;

import pl.galnovex.common.util.adapter.DefaultListItem;

public class POI extends POIViewModel {
    private static final String LOG_TAG = PrefKeys.classTag(POI.class);

    // mark item as special one (added to indicate "Search more results" button object)
    private boolean isSpecialItem = false;

    // returns "true" if provided params doesn't represent "Too Many Results" label
    private boolean isPagingAvailable = false;

    // resource name from native side
    private final static String M_S_TO_MANY_RESULTS1 = "M_S_TO_MANY_RESULTS1";

    private final static String EMPTY = "";

    private final String subItem0;
    private String subItem1;
    private String subItem2;
    private final long internalId;
    private final int row;
    private final int column;
    private final int iconCategoryID;
    private final boolean invertIconColors;
    private final long iconBackColor;
    private final int positionOnNativeList;

    public POI(
            String simpleLabel,
            String friendlyAddress,
            String distance,
            int positionOnNativeList,
            int row,
            int column,
            long internalId,
            int iconId,
            int iconCategoryID,
            boolean invertIconColors,
            long iconBackColor) {

        // Both checks run on the raw, undecoded strings, so the markers are found before
        // prepareSubItemToDisplay rewrites them; a null label or address throws a
        // NullPointerException here.
        isSpecialItem = checkWhetherThisModelRepresentsSearchMoreButton(
                simpleLabel,
                friendlyAddress);

        isPagingAvailable = isPagingAvailable(simpleLabel, friendlyAddress);

        this.subItem0 = prepareSubItemToDisplay(simpleLabel);
        this.subItem1 = prepareSubItemToDisplay(friendlyAddress);
        this.subItem2 = prepareSubItemToDisplay(distance);

        this.internalId = internalId;
        this.row = row;
        this.column = column;
        this.iconCategoryID = iconCategoryID;
        this.invertIconColors = invertIconColors;
        this.iconBackColor = iconBackColor;
        this.positionOnNativeList = positionOnNativeList;
    }

    private boolean checkWhetherThisModelRepresentsSearchMoreButton(
            final String simpleLabel,
            final String friendlyAddress) {

        // Any "#" in either raw string marks the row as the search-more item, e.g. a label "#more"
        // with an empty address gives true.
        return simpleLabel.contains("#") ||
                friendlyAddress.contains("#");

    }

    private boolean isPagingAvailable(
            final String firstLine,
            final String secondLine) {

        // True only when neither line contains M_S_TO_MANY_RESULTS1 as a substring; merge calls
        // this again on the already processed lines.
        return !firstLine.contains(M_S_TO_MANY_RESULTS1)
                && !secondLine.contains(M_S_TO_MANY_RESULTS1);

    }

    /**
     * When decoding fails the exception is ignored and the raw value continues through both
     * resource replacements, so the row still gets text.
     */
    private String prepareSubItemToDisplay(final String value) {
        String subItemString = value;
        try {
            subItemString = AMUnicodeDecoder.decode(value);
        } catch (AMUnicodeDecoder.DecoderException e) {
        }
        subItemString = ResourceValuesProcessor.replaceSearchMoreValueIfPresent(subItemString);
        subItemString = ResourceValuesProcessor.replaceValueResources(subItemString);
        return subItemString;
    }

    @Override
    public boolean isOnTop() {
        return false;
    }

    @Override
    public boolean representsPoi() {
        return true;
    }

    @Override
    public String firstLine() {
        // A search-more item shows an empty first line and moves its label to the second line, as
        // secondLine does.
        return (isSpecialItem) ? EMPTY : subItem0;
    }

    @Override
    public int getColumn() {
        return column;
    }

    @Override
    public DefaultListItem.IconStatus getIconStatus() {
        // The internal-id lookup passes false as a second argument, unlike the category lookup;
        // the icon is hidden only when both lookups return -1, matching the fallback chain in
        // imageResource.
        final int poiIconIdByInternalId = AppBase.getPOIDrawableResourceIdValue(internalId, false);
        final int poiIconIdByCategoryId = AppBase.getPOIDrawableResourceIdValue(iconCategoryID);

        if (poiIconIdByInternalId == -1 &&
                poiIconIdByCategoryId == -1) {
            return DefaultListItem.IconStatus.HIDDEN;
        } else {
            return DefaultListItem.IconStatus.CUSTOM;
        }
    }

    public long getInternalId() {
        return internalId;
    }

    public String getName() {
        return subItem0;
    }

    @Override
    public long getNativeId() {
        return internalId;
    }

    @Override
    public int getPositionOnNativeList() {
        return positionOnNativeList;
    }

    @Override
    public int getRow() {
        return row;
    }

    @Override
    public boolean isLeaf() {
        return true;
    }

    @Override
    public int imageResource() {
        // Falls back from internal id to category id to the generic poiuser drawable, so this
        // never returns -1.
        int poiValue = AppBase.getPOIDrawableResourceIdValue(internalId, false);
        if (poiValue == -1) {
            poiValue = AppBase.getPOIDrawableResourceIdValue(iconCategoryID);
            if (poiValue == -1) {
                poiValue = R.drawable.poiuser;
            }
        }

        return poiValue;
    }

    @Override
    public boolean imageResourceInvertColors() {
        return invertIconColors;
    }

    @Override
    public boolean useDecorator() {
        return true;
    }

    @Override
    public boolean isSpecialItem() {
        return this.isSpecialItem;
    }

    public void merge(POIViewModel other) {
        // Only the second line is copied; subItem0, subItem2 and isSpecialItem keep their values
        // from construction.
        this.subItem1 = other.secondLine();
        this.isPagingAvailable = isPagingAvailable(subItem0, subItem1);
    }

    @Override
    public String secondLine() {
        return (isSpecialItem) ? subItem0 : subItem1;
    }

    @Override
    public String thirdLine() {
        return subItem2;
    }

    @Override
    public boolean isPagingAvailable() {
        return isPagingAvailable;
    }
}
