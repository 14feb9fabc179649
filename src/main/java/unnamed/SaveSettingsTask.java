package unnamed;

import pl.galnovex.common.jni.poi.CategoryWarningSettings;
import pl.galnovex.common.jni.poi.POIWarningsInterface;

/**
 * Saves the warning settings of the selected category, then every warning change, and closes the
 * warnings page.
 */
public class SaveSettingsTask extends AbstractNativeTask {

    public final CategoryWarningSettings settings;

    public SaveSettingsTask(CategoryWarningSettings settings) {
        this.settings = settings;
    }

    @Override
    public void runInNativeThread() {
        POIWarningsInterface.saveWarningSettings(settings);
        POIWarningsInterface.saveAllChangesAndCloseWarningPageDialog();
    }
}
