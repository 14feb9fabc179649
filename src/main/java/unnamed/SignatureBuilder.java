package unnamed;

import com.huawei.wisesecurity.kfs.exception.CryptoException;

/**
 * Allows computing of signatures
 */
public interface SignatureBuilder {

    /**
     * Adds a string to the data to be signed.
     */
    SignatureBuilder from(String str) throws CryptoException;

    /**
     * Adds bytes to the data to be signed.
     */
    SignatureBuilder from(byte[] bytes) throws CryptoException;

    /**
     * Computes a signature over the added data.
     */
    byte[] sign() throws CryptoException;
}
