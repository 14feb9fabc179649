package unnamed;

import java.io.IOException;

/**
 * The device rule of the Huawei lifetime promotion: whether this device model and build may get it.
 * The list of eligible devices is not in the app, so no device qualifies (fails closed: no promotion).
 */
public class BaseDeviceCheck {
    public final String deviceModel;
    public final String build;
    public final PreferenceStore4 prefs;

    public BaseDeviceCheck(String deviceModel, String build, PreferenceStore4 prefs) {
        this.deviceModel = deviceModel;
        this.build = build;
        this.prefs = prefs;
    }

    public boolean isSupported() {
        return false;
    }

    public boolean check() throws IOException, IllegalArgumentException {
        return isSupported();
    }
}
