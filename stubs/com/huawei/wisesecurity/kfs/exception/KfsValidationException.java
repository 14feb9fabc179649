// Stand-in for Huawei wisesecurity KFS's KfsValidationException (not served).
package com.huawei.wisesecurity.kfs.exception;

public class KfsValidationException extends KfsException {
    public KfsValidationException(String message) {
        super(message);
    }
}
