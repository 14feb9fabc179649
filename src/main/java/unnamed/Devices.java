package unnamed;

import pl.galnovex.common.settings.SettingsValues;

/**
 * The device the licence is bound to.
 */
public final class Devices {

    private Devices() {
    }

    /** The id of the device the licence was bound to, or null when none was chosen. */
    public static String currentId() {
        return PreferenceStore2.getPreferences().getString(SettingsValues.GeneralSettings.generalLicenseDeviceIdKey, null);
    }
}
