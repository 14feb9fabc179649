/*
 * List row model for one place-search or voice-search result. The full constructor swaps
 * placeholder tags in the display lines and the spoken text for localized strings. The
 * VoiceSearchServerData it holds decides the row icon, whether a navigation icon shows and whether
 * the row is an update-required item with a hidden icon. The no-argument constructor leaves empty
 * lines and a fresh server-data object.
 */
package pl.galnovex.common.jni.places;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.VoiceSearchServerData;

import pl.galnovex.common.util.adapter.DefaultListItem;
import pl.galnovex.common.util.adapter.DefaultListHolder;

public class SearchResultItem extends DefaultListHolder {

    private String line1 = "";

    private String line2 = "";

    private String textToRead = "";

    private String distanceTo = "";

    private VoiceSearchServerData searchData;

    private String raw;

    public static final String RES_TAG_OVER = "RES_TAG_OVER";

    public static final String RES_TAG_NEAR_BY = "RES_TAG_NEAR_BY";

    public static final String RES_TAG_FIND_RES = "RES_TAG_FIND_RES";

    public SearchResultItem() {
        searchData = new VoiceSearchServerData();
    }

    /**
     * Replaces the find-results and near-by tags anywhere in the text with localized strings. The
     * over tag is not handled here; only the spoken text gets it. data must be non-null, since
     * contains is called on it directly.
     */
    private String fixResources(String data) {
        if (data.contains(RES_TAG_FIND_RES)) {
            data = data.replace(RES_TAG_FIND_RES, AppBase.getStringByResId(R.string.place_searcher_find));
        }

        if (data.contains(RES_TAG_NEAR_BY)) {
            data = data.replace(RES_TAG_NEAR_BY, AppBase.getStringByResId(R.string.place_searcher_near_by));
        }

        return data;
    }

    @Override
    public String firstLine() {
        return line1;
    }

    public String getDistanceTo() {
        return distanceTo;
    }

    @Override
    public DefaultListItem.IconStatus getIconStatus() {
        // Update-required rows hide the icon; every other row uses the normal icon status.
        if (isUpdateRequiredItem())
            return DefaultListItem.IconStatus.HIDDEN;

        return DefaultListItem.IconStatus.NONE;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public VoiceSearchServerData getSearchData() {
        return searchData;
    }

    public String getTextToRead() {
        return textToRead;
    }

    @Override
    public int imageResource() {
        // City icons are picked by placeType: values 1 to 7 map to the matching city drawable, and
        // any other value, such as 0 or 8, falls back to city0.
        if (searchData.isCity()) {
            switch (searchData.placeType) {
                case 1:
                    return R.drawable.city1;
                case 2:
                    return R.drawable.city2;

                case 3:
                    return R.drawable.city3;
                case 4:
                    return R.drawable.city4;

                case 5:
                    return R.drawable.city5;
                case 6:
                    return R.drawable.city6;

                case 7:
                    return R.drawable.city7;
                default:
                    return R.drawable.city0;
            }
        } else if (searchData.isStreet()) {
            return R.drawable.ic_street;
        } else if (searchData.isAddress()) {
            return R.drawable.ic_property;
        } else if (searchData.isPoi()) {
            int resource = AppBase.getPOIDrawableResourceIdValue(searchData.category);
            // fall back to a generic POI category icon
            if (resource == -1)
                resource = AppBase.getPOIDrawableResourceIdValue(57L);

            return resource;
        } else {
            return R.drawable.ic_recent_locations;
        }
    }

    /**
     * Returns a boxed Boolean taken straight from searchData.isStatic(); "update required" and
     * "static" mean the same thing here.
     */
    public Boolean isUpdateRequiredItem() {
        return searchData.isStatic();
    }

    @Override
    public String secondLine() {
        return line2;
    }

    /**
     * No navigation icon for the all-cities entry, the near-places entry or update-required rows;
     * every other result gets one.
     */
    public boolean showNaviIcon() {
        if (searchData.isAllCities() || searchData.isNearPlaces() || this.isUpdateRequiredItem())
            return false;
        else
            return true;
    }

    public SearchResultItem(String line1, String line2, String textToRead, String distanceTo, VoiceSearchServerData searchData, String raw) {
        // line1 and line2 pass through fixResources, so neither may be null. textToRead is checked
        // with contains below and must be non-null too.
        this.line1 = fixResources(line1);
        this.line2 = fixResources(line2);
        // The localized word is padded with spaces so it stays a separate word when read aloud,
        // e.g. "A RES_TAG_OVER B" becomes "A  <word>  B".
        if (textToRead.contains(RES_TAG_OVER))
            textToRead = textToRead.replace(RES_TAG_OVER, " " + AppBase.getStringByResId(R.string.voice_command_over) + " ");
        this.textToRead = textToRead;
        this.distanceTo = distanceTo;
        this.searchData = searchData;
        this.raw = raw;

    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_search_result_item;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

}
