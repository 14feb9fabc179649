package unnamed;

import android.content.SharedPreferences;

/**
 * A flag kept in the app's preferences: load() reads it, isEnabled() answers what was read and
 * setFlag() stores a new value (null removes it).
 */
public final class FeatureFlagsHolder {
    private static final String KEY = "featureFlag";
    private static Boolean flag;

    private FeatureFlagsHolder() {
    }

    public static synchronized void load() {
        SharedPreferences prefs = PreferenceStore2.getPreferences();
        flag = prefs.contains(KEY) ? prefs.getBoolean(KEY, false) : null;
    }

    public static synchronized boolean isEnabled() {
        return Boolean.TRUE.equals(flag);
    }

    public static synchronized void setFlag(Boolean value) {
        flag = value;
        PreferenceStore2.putValue(KEY, value);
    }
}
