/*
 * Returns key bytes for two string arguments, or throws a key-store exception.
 */
package unnamed;

import com.huawei.wisesecurity.ucs.common.exception.UcsKeyStoreException;

public interface KeyStoreAccess {
    byte[] getKeyBytes(String str, String str2) throws UcsKeyStoreException;
}
