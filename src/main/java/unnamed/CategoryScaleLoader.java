/*
 * Asks POIWarningsInterface for the available category warning scales when run on the native
 * thread, and returns them as the task result.
 */
package unnamed;

import pl.galnovex.common.jni.poi.CategoryScale;
import pl.galnovex.common.jni.poi.POIWarningsInterface;

public class CategoryScaleLoader extends AbstractNativeTask {
    public CategoryScale[] categoryScales;

    @Override
    public void runInNativeThread() {
        categoryScales = POIWarningsInterface.getAvailableCategoryWarningScales();
    }

    @Override
    public CategoryScale[] getResult() {
        // Stays null until runInNativeThread has run.
        return categoryScales;
    }
}
