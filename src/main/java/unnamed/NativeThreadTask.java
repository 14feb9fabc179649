/*
 * From the native-thread hook, asks the application object to check for the recalculation dialog.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

public class NativeThreadTask extends AbstractNativeTask {

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().checkForRecalculationDlg();
    }
}
