package unnamed;

import java.util.List;

import pl.galnovex.common.jni.poi.CategoryWarningViewModel;
import pl.galnovex.common.jni.poi.POIWarningsInterface;

/**
 * Selects a row of the POI categories list (opening the category when it has children) and reads
 * the first page of the list then shown.
 */
public class SelectItemRequest extends AbstractNativeTask {

    public final int itemIndex;
    public final boolean includeHidden;
    public final boolean onlyActive;
    public List<CategoryWarningViewModel> warnings;

    public SelectItemRequest(int itemIndex, boolean includeHidden, boolean onlyActive) {
        this.itemIndex = itemIndex;
        this.includeHidden = includeHidden;
        this.onlyActive = onlyActive;
    }

    @Override
    public Object getResult() {
        return warnings;
    }

    @Override
    public void runInNativeThread() {
        POIWarningsInterface.onCategorySelected(itemIndex);
        warnings = POIWarningsInterface.getCategoryWarnings(0, 15, includeHidden, onlyActive);
    }
}
