/*
 * Each call opens the private "cb_radio" preferences file through the app context, so instances
 * with different keys share one file. Writes use apply, which saves asynchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A string kept in the radio's preferences under one key; null removes it.
 */
public final class StoredString {
    private final String key;

    public StoredString(String key) {
        this.key = key;
    }

    private static SharedPreferences preferences() {
        return AppContextProvider.getContext().getSharedPreferences("cb_radio", Context.MODE_PRIVATE);
    }

    public String get() {
        // Returns null when the key was never set or has been removed.
        return preferences().getString(key, null);
    }

    public void set(String value) {
        if (value == null) {
            preferences().edit().remove(key).apply();
        } else {
            preferences().edit().putString(key, value).apply();
        }
    }
}
