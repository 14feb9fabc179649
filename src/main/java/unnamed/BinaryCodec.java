/*
 * Converts to and from bytes; both directions may throw CryptoException.
 */
package unnamed;

import com.huawei.wisesecurity.kfs.exception.CryptoException;

public interface BinaryCodec {
    BinaryCodec from(byte[] bArr) throws CryptoException;

    byte[] to() throws CryptoException;
}
