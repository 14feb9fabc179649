// Stand-in for Huawei wisesecurity KFS's KfsException (not served): a security kit failure.
package com.huawei.wisesecurity.kfs.exception;

public class KfsException extends Exception {
    public KfsException(String message) {
        super(message);
    }
}
