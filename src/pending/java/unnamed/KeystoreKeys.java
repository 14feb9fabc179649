/*
 * The delete methods write 0 under a fixed KeystorePreferences entry, one entry for EC keys and
 * one for the other key. isAvailable always returns true.
 */
package unnamed;

import android.content.Context;

public class KeystoreKeys {
    public static void deleteEcKeyStoreKey(Context context) {
        KeystorePreferences.putInt("ucs_ec_keystore_sp_key_t", 0, context);
    }

    public static boolean isAvailable() {
        return true;
    }

    public static void deleteKeyStoreKey(Context context) {
        KeystorePreferences.putInt("ucs_keystore_sp_key_t", 0, context);
    }
}
