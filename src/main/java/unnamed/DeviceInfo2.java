/*
 * Reads the build ID, device model and Android release string from android.os.Build on each call.
 */
package unnamed;

import android.os.Build;

public class DeviceInfo2 {

    public String getBuildId() {
        return Build.ID;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

}
