/*
 * Contract for a key-value preference store: write or remove a value by key, clear the store, and
 * expose both its own and the default SharedPreferences.
 */
package unnamed;

import android.content.SharedPreferences;

public interface PreferenceStore4 {

	public void putValue(String key, Object value);

	public SharedPreferences getPreferences();

	public SharedPreferences getDefaultPreferences();

	public void clear();

	public void remove(String key);
}
