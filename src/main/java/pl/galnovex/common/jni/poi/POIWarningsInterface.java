package pl.galnovex.common.jni.poi;

import java.util.List;

/**
 * JNI facade over the engine's POI warnings configuration: the category tree with display and
 * sound flags, the warning settings of the selected category with the values its controls
 * offer, the handy categories and the scales at which categories show.
 */
public class POIWarningsInterface {

    public static native void initPoiWarnings();

    public static native void setCurrentDialogState(CategoryWarningDialogState dialogState);

    public static native void filterCategories(String filter);

    /** Up to count categories of the current level from position start. */
    public static native List<CategoryWarningViewModel> getCategoryWarnings(int start, int count, boolean includeHidden, boolean onlyActive);

    public static native int getSelectedItem();

    /** Goes one level up; returns true when already on the top level (the dialog closes). */
    public static native boolean goToParentCategory();

    public static native void onCategorySelected(int categoryIndex);

    public static native void onShowGivenCategorySelected(int categoryIndex);

    /** Toggles the display (or sound) icon of a category; returns the refreshed list. */
    public static native List<CategoryWarningViewModel> onIconClicked(int categoryIndex, int iconType, boolean enabled);

    public static native void onSelectAllSelected(boolean sound);

    public static native void onSelectNoneSelected(boolean sound);

    public static native CategoryWarningInfo getInfoForCurrentlySelectedCategory();

    public static native CategoryWarningParametersSpinnerOptions getWarningSpinnersDefaultValues();

    public static native void saveWarningSettings(CategoryWarningSettings settings);

    public static native void addGivenCategoryToHandys(int categoryId);

    public static native CategoryScale[] getAvailableCategoryWarningScales();

    public static native void onCategoryScaleSelected(int scaleIndex);

    public static native void saveAllChangesAndCloseWarningPageDialog();
}
