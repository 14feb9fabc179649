/*
 * Byte transform contract in which from takes the input bytes and to returns the result bytes;
 * either step may throw CryptoException.
 */
package unnamed;

import com.huawei.wisesecurity.kfs.exception.CryptoException;

public interface Encryptor {
    Encryptor from(byte[] data) throws CryptoException;

    byte[] to() throws CryptoException;
}
