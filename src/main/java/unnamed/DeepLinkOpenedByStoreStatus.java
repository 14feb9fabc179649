package unnamed;

/**
 * Whether the deep link that came with the store install has been reported (stored, once).
 */
public class DeepLinkOpenedByStoreStatus {

    private static final String KEY = "deepLinkOpenedByStore";

    public boolean isSet() {
        return PreferenceStore2.getPreferences().getBoolean(KEY, false);
    }

    public void set() {
        PreferenceStore2.putValue(KEY, Boolean.TRUE);
    }
}
