/*
 * A native-thread task that selects a POI warning category by index, then captures that category's
 * warning info and its default spinner values. getResult returns both, info first, and both are
 * null until the task has run.
 */
package unnamed;

import pl.galnovex.common.jni.poi.CategoryWarningInfo;
import pl.galnovex.common.jni.poi.CategoryWarningParametersSpinnerOptions;
import pl.galnovex.common.jni.poi.POIWarningsInterface;

public class PoiCategoryTask extends AbstractNativeTask {

    public final int categoryIndex;

    public CategoryWarningInfo categoryInfo;

    public CategoryWarningParametersSpinnerOptions warningSpinnerValues;

    public PoiCategoryTask(final int categoryIndex) {
        this.categoryIndex = categoryIndex;
    }

    @Override
    public Object[] getResult() {
        return new Object[]{categoryInfo, warningSpinnerValues};
    }

    @Override
    public void runInNativeThread() {
        // Selection must come first, because the two reads that follow query whichever category is
        // currently selected.
        POIWarningsInterface.onCategorySelected(this.categoryIndex);

        categoryInfo = POIWarningsInterface.getInfoForCurrentlySelectedCategory();
        warningSpinnerValues = POIWarningsInterface.getWarningSpinnersDefaultValues();
    }
}
