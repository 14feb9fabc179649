/*
 * Task whose runInNativeThread saves all warning changes and closes the warning page dialog.
 */
package unnamed;

import pl.galnovex.common.jni.poi.POIWarningsInterface;

public class SaveWarningsTask extends AbstractNativeTask {
    @Override
    public void runInNativeThread() {
        POIWarningsInterface.saveAllChangesAndCloseWarningPageDialog();
    }
}
