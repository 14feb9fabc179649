// Stand-in for Huawei wisesecurity KFS's CryptoException (not served).
package com.huawei.wisesecurity.kfs.exception;

public class CryptoException extends KfsException {
    public CryptoException(String message) {
        super(message);
    }
}
