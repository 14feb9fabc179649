package unnamed;

import android.content.SharedPreferences;

/**
 * The app's preferences as a PreferenceStore4, for code that takes the store as an object. Every
 * call goes to PreferenceStore2 under its lock.
 */
public final class ConfigSource implements PreferenceStore4 {

    @Override
    public void putValue(String key, Object value) {
        PreferenceStore2.putValue(key, value);
    }

    @Override
    public SharedPreferences getPreferences() {
        return PreferenceStore2.getPreferences();
    }

    @Override
    public SharedPreferences getDefaultPreferences() {
        return PreferenceStore2.getDefaultPrefs();
    }

    @Override
    public void clear() {
        PreferenceStore2.clearAll();
    }

    @Override
    public void remove(String key) {
        PreferenceStore2.removeValue(key);
    }
}
