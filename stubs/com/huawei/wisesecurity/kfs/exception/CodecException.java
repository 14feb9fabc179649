// Stand-in for Huawei wisesecurity KFS's CodecException (not served).
package com.huawei.wisesecurity.kfs.exception;

public class CodecException extends KfsException {
    public CodecException(String message) {
        super(message);
    }
}
