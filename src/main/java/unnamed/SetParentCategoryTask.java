/*
 * Task that, when run on the native thread, hands its stored parent category id to
 * POISearchInterface.setParentCategoryID.
 */
package unnamed;

import pl.galnovex.common.jni.poi.POISearchInterface;

public class SetParentCategoryTask extends AbstractNativeTask {

    public final long parentCategoryId;

    public SetParentCategoryTask(long parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    @Override
    public void runInNativeThread() {
        POISearchInterface.setParentCategoryID(parentCategoryId);
    }
}
