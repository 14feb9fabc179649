/*
 * Native task that fetches the category warnings for one category group, passing its limit and its
 * include-hidden and only-active flags unchanged to POIWarningsInterface.getCategoryWarnings when
 * it runs on the native thread.
 */
package unnamed;

import java.util.List;

import pl.galnovex.common.jni.poi.CategoryWarningViewModel;
import pl.galnovex.common.jni.poi.POIWarningsInterface;

public class CategoryWarningsTask extends AbstractNativeTask {
    public final int categoryGroup;
    public List<CategoryWarningViewModel> categoryWarnings;
    public final boolean includeHidden;
    public final int limit;
    public final boolean onlyActive;

    public CategoryWarningsTask(int categoryGroup, int limit, boolean includeHidden, boolean onlyActive) {
        this.categoryGroup = categoryGroup;
        this.limit = limit;
        this.includeHidden = includeHidden;
        this.onlyActive = onlyActive;
    }

    @Override
    public List<CategoryWarningViewModel> getResult() {
        // Null until runInNativeThread has run; after that it holds whatever the native interface
        // returned.
        return this.categoryWarnings;
    }

    @Override // unnamed.AbstractNativeTask
    public void runInNativeThread() {
        this.categoryWarnings = POIWarningsInterface.getCategoryWarnings(this.categoryGroup, this.limit, this.includeHidden, this.onlyActive);
    }
}
