package unnamed;

/**
 * The device id ("G") that the licence server confirmed the licence for.
 */
public final class DeviceIdStore {

    private static final String KEY = "amLicenseDeviceId";

    private DeviceIdStore() {
    }

    public static void save(String deviceId) {
        PreferenceStore2.putValue(KEY, deviceId);
    }

    public static String getStoredId() {
        return PreferenceStore2.getPreferences().getString(KEY, null);
    }
}
