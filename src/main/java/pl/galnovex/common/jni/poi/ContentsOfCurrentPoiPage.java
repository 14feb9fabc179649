package pl.galnovex.common.jni.poi;

import java.util.Arrays;
import java.util.List;

/**
 * The rows of the POI list page the engine is on (Page.fromNativeID), with whether the last
 * search found nothing new in its range (the first row then carries the message).
 */
public class ContentsOfCurrentPoiPage {

    public final POIViewModel[] itemsToDisplay;
    public final Page currentPage;
    private final boolean noNewRecordsInRange;

    public ContentsOfCurrentPoiPage(POIViewModel[] itemsToDisplay, int currentPageNativeId, boolean noNewRecordsInRange) {
        this.itemsToDisplay = itemsToDisplay;
        this.currentPage = Page.fromNativeID(currentPageNativeId);
        this.noNewRecordsInRange = noNewRecordsInRange;
    }

    public List<POIViewModel> itemsToDisplay() {
        return Arrays.asList(itemsToDisplay);
    }

    /** A row says that more pages can be loaded. */
    public boolean isPagingAvailable() {
        for (POIViewModel item : itemsToDisplay) {
            if (item.isPagingAvailable()) {
                return true;
            }
        }
        return false;
    }

    /** A row is the "search more" entry. */
    public boolean shouldShowSearchMoreButton() {
        for (POIViewModel item : itemsToDisplay) {
            if (item.isSpecialItem()) {
                return true;
            }
        }
        return false;
    }

    public boolean previousSearchDidNotFindNewRecordsInGivenRangeShouldDisplayWarning() {
        return noNewRecordsInRange && itemsToDisplay.length > 0;
    }
}
