/*
 * Reads POI category warnings on the native thread and returns them as one immutable result.
 * runInNativeThread queries three things in order: whether to go to the parent category, the
 * selected item index, and the warnings list. getResult then wraps those fields in a Result2. Call
 * it only after runInNativeThread; before that it reports false, index 0 and an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.common.jni.poi.CategoryWarningViewModel;
import pl.galnovex.common.jni.poi.POIWarningsInterface;

public class CategoryWarningsTask3 extends AbstractNativeTask {

    public List<CategoryWarningViewModel> warnings = new ArrayList<>();
    public final boolean includeHidden;
    public final boolean includeExpired;
    public int selectedIndex;
    public boolean goToParent;

    public CategoryWarningsTask3(boolean includeHidden, boolean includeExpired) {
        this.includeHidden = includeHidden;
        this.includeExpired = includeExpired;
    }

    @Override
    public void runInNativeThread() {
        goToParent = POIWarningsInterface.goToParentCategory();
        selectedIndex = POIWarningsInterface.getSelectedItem();
        // This must follow the read of selectedIndex, because the second argument is max(15,
        // selectedIndex). A selected index of 20 passes 20, and a selected index of 3 passes 15.
        warnings = POIWarningsInterface.getCategoryWarnings(0, Math.max(15, selectedIndex), includeHidden, includeExpired);
    }

    @Override
    public Object getResult() {
        return new Result2(goToParent, warnings, selectedIndex);
    }

    public final static class Result2 {

        public final boolean goToParent;
        public final List<CategoryWarningViewModel> warnings;
        public final int selectedIndex;

        public Result2(boolean goToParent, List<CategoryWarningViewModel> warnings, int selectedIndex) {
            this.goToParent = goToParent;
            this.warnings = warnings;
            this.selectedIndex = selectedIndex;
        }
    }
}
