/*
 * One category row of the POI display and warnings list, built from values the engine supplies.
 * The constructor resolves resource names in the name and path, so firstLine and secondLine return
 * ready text. The row keeps both checkbox states, but isCheckboxSelected reports only the one that
 * soundWarningList chooses. Every row reports row and column 0 and never represents a single POI,
 * and it falls back to the poiuser icon when its category has no drawable of its own.
 */
package pl.galnovex.common.jni.poi;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

/**
 * A row of the POI categories list of the display / warnings settings: the category with its
 * path, and the two checkboxes (shown on the map, sound warning) of which the row shows the one
 * of its list (soundWarningList). isCategoryAll marks the "all categories" row.
 */
public class CategoryWarningViewModel extends POIViewModel {

    private final String name;
    private final String categoryPath;
    private final int positionOnList;
    /**
     * Stored as an int and widened to long by getNativeId; it is also the key for the icon lookup.
     */
    private final int nativeId;
    private final boolean isLeaf;
    private final boolean isOnTop;
    private final boolean isCategoryAll;
    /**
     * Fixed at construction, so a row belongs to either the display list or the sound list for its
     * whole life.
     */
    private final boolean soundWarningList;
    private boolean displayCheckboxState;
    private boolean soundWarningCheckboxState;

    public CategoryWarningViewModel(String name, String categoryPath, int positionOnList, int nativeId, boolean isLeaf, boolean isOnTop,
            boolean isCategoryAll, boolean soundWarningList, boolean displayCheckboxState, boolean soundWarningCheckboxState) {
        // Resolved once here rather than on every draw: a null stays null, and a name with no
        // matching app string is left as it is.
        this.name = ResourceValuesProcessor.replaceValueResources(name);
        this.categoryPath = ResourceValuesProcessor.replaceValueResources(categoryPath);
        this.positionOnList = positionOnList;
        this.nativeId = nativeId;
        this.isLeaf = isLeaf;
        this.isOnTop = isOnTop;
        this.isCategoryAll = isCategoryAll;
        this.soundWarningList = soundWarningList;
        this.displayCheckboxState = displayCheckboxState;
        this.soundWarningCheckboxState = soundWarningCheckboxState;
    }

    public boolean isCategoryAll() {
        return isCategoryAll;
    }

    /**
     * These setters change only this Java copy and send nothing to the engine themselves.
     */
    public void setDisplayCheckboxState(boolean displayCheckboxState) {
        this.displayCheckboxState = displayCheckboxState;
    }

    public void setSoundWarningCheckboxState(boolean soundWarningCheckboxState) {
        this.soundWarningCheckboxState = soundWarningCheckboxState;
    }

    @Override
    public boolean isCheckboxSelected() {
        // For example, with soundWarningList true, display state true and sound state false, the
        // row shows as unchecked.
        return soundWarningList ? soundWarningCheckboxState : displayCheckboxState;
    }

    @Override
    public boolean isOnTop() {
        return isOnTop;
    }

    @Override
    public boolean isLeaf() {
        return isLeaf;
    }

    @Override
    public boolean representsPoi() {
        // Category rows never stand for a single POI.
        return false;
    }

    @Override
    public long getNativeId() {
        return nativeId;
    }

    @Override
    public int getPositionOnNativeList() {
        return positionOnList;
    }

    @Override
    public int getRow() {
        return 0;
    }

    @Override
    public int getColumn() {
        return 0;
    }

    @Override
    public String firstLine() {
        return name;
    }

    @Override
    public String secondLine() {
        return categoryPath;
    }

    @Override
    public int imageResource() {
        // A result of -1 means no category-specific drawable, so the generic user POI icon is
        // used.
        int icon = AppBase.getPOIDrawableResourceIdValue(nativeId);
        return icon != -1 ? icon : R.drawable.poiuser;
    }
}
