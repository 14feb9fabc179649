/*
 * Returns this installation's UUID from the cb_radio preferences file. The first call, when
 * nothing is stored yet, makes a random UUID and stores it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random id made once per installation and kept in the app's preferences.
 */
public final class InstallationId {
    private static final String KEY = "cb_installation_id";

    /**
     * Locking on this instance keeps two first calls through it from storing two different ids.
     */
    public synchronized UUID getId() {
        final SharedPreferences preferences = AppContextProvider.getContext().getSharedPreferences("cb_radio", Context.MODE_PRIVATE);
        final String stored = preferences.getString(KEY, null);
        if (stored != null) {
            // A stored value that is not a UUID string throws IllegalArgumentException.
            return UUID.fromString(stored);
        }
        final UUID id = UUID.randomUUID();
        preferences.edit().putString(KEY, id.toString()).apply();
        return id;
    }
}
