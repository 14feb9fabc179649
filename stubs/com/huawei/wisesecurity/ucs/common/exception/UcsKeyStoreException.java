// Stand-in for Huawei wisesecurity UCS's UcsKeyStoreException (not served): a key store failure.
package com.huawei.wisesecurity.ucs.common.exception;

public class UcsKeyStoreException extends UcsException {
    public UcsKeyStoreException(long errorCode, String message) {
        super(errorCode, message);
    }
}
