package unnamed;

import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random id made once per installation and kept in the preferences.
 */
public final class InstallationIdProvider {

    private static final String KEY = "amInstallationId";

    private InstallationIdProvider() {
    }

    public static synchronized String getInstallationId() {
        SharedPreferences preferences = PreferenceStore2.getPreferences();
        String id = preferences.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            PreferenceStore2.putValue(KEY, id);
        }
        return id;
    }
}
