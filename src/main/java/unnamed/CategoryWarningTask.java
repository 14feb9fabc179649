/*
 * Applies warning settings for one POI category on the native thread and collects that category's
 * details for the caller. runInNativeThread fills info and defaultValues through
 * POIWarningsInterface, and getResult then returns both as a two-element array. Before the run,
 * both entries are null.
 */
package unnamed;

import pl.galnovex.common.jni.poi.CategoryWarningInfo;
import pl.galnovex.common.jni.poi.CategoryWarningParametersSpinnerOptions;
import pl.galnovex.common.jni.poi.CategoryWarningSettings;
import pl.galnovex.common.jni.poi.POIWarningsInterface;

public class CategoryWarningTask extends AbstractNativeTask {
    public final int categoryIndex;
    public CategoryWarningInfo info;
    public CategoryWarningParametersSpinnerOptions defaultValues;
    public final CategoryWarningSettings settings;

    public CategoryWarningTask(int categoryIndex, CategoryWarningSettings settings) {
        this.categoryIndex = categoryIndex;
        this.settings = settings;
    }

    @Override
    public Object[] getResult() {
        return new Object[]{this.info, this.defaultValues};
    }

    @Override
    public void runInNativeThread() {
        // Selecting the category must come first, because the info read below is for the currently
        // selected category.
        POIWarningsInterface.onShowGivenCategorySelected(this.categoryIndex);
        POIWarningsInterface.saveWarningSettings(this.settings);
        this.info = POIWarningsInterface.getInfoForCurrentlySelectedCategory();
        this.defaultValues = POIWarningsInterface.getWarningSpinnersDefaultValues();
    }
}
