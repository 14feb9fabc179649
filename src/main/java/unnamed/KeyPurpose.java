/*
 * Names sets of Android Keystore purpose flags as OR-ed bit masks and tests whether one set covers
 * another.
 */
package unnamed;

import android.security.keystore.KeyProperties;

public enum KeyPurpose {
    PURPOSE_CRYPTO(KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT),
    PURPOSE_SIGN(KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY),
    PURPOSE_ALL(7 | KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY | KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
    
    private final int value;

    private KeyPurpose(int value2) {
        this.value = value2;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * True when every bit of purpose is also set in purposes: PURPOSE_ALL covers PURPOSE_SIGN, but
     * PURPOSE_SIGN does not cover PURPOSE_CRYPTO, since their bits are disjoint.
     */
    public static boolean contains(KeyPurpose purposes, KeyPurpose purpose) {
        int i = purposes.value;
        int i2 = purpose.value;
        return (i & i2) == i2;
    }
}
