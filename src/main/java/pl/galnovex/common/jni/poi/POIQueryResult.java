/*
 * The immutable result of POISearchInterface.multiFind, holding counts and texts for the
 * categories and POIs entries of the search window. Every text passes through
 * ResourceValuesProcessor.replaceValueResources once, in the constructor, so the getters return
 * display-ready strings and a null text stays null. The counts and the browsing flag are kept
 * exactly as given.
 */
package pl.galnovex.common.jni.poi;

import java.io.Serializable;

/**
 * What the POI search window found for the typed text: how many categories and POIs, their
 * labels and summaries, and the range searched.
 */
public class POIQueryResult implements Serializable {

    private final int categoriesFound;
    private final String categoriesLabel;
    private final String categoriesSummary;
    /**
     * Stored as given rather than derived from categoriesFound, so a zero count can still arrive
     * with browsing enabled.
     */
    private final boolean categoriesBrowsingEnabled;
    private final int poisFound;
    private final String poiSummary;
    private final String poiLookupRange;

    public POIQueryResult(int categoriesFound, String categoriesLabel, String categoriesSummary, boolean categoriesBrowsingEnabled,
            int poisFound, String poiSummary, String poiLookupRange) {
        this.categoriesFound = categoriesFound;
        // Every label and summary is resolved here, so callers must not resolve it again.
        this.categoriesLabel = ResourceValuesProcessor.replaceValueResources(categoriesLabel);
        this.categoriesSummary = ResourceValuesProcessor.replaceValueResources(categoriesSummary);
        this.categoriesBrowsingEnabled = categoriesBrowsingEnabled;
        this.poisFound = poisFound;
        this.poiSummary = ResourceValuesProcessor.replaceValueResources(poiSummary);
        this.poiLookupRange = ResourceValuesProcessor.replaceValueResources(poiLookupRange);
    }

    public int getCategoriesFound() {
        return categoriesFound;
    }

    public String getCategoriesLabel() {
        return categoriesLabel;
    }

    public String getCategoriesSummary() {
        return categoriesSummary;
    }

    public boolean isCategoriesBrowsingEnabled() {
        return categoriesBrowsingEnabled;
    }

    public int getPoisFound() {
        return poisFound;
    }

    public String getPoiSummary() {
        return poiSummary;
    }

    public String getPoiLookupRange() {
        return poiLookupRange;
    }
}
