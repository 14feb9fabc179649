// Stand-in for HMS location-lite's LocationServiceException (not served): a failure and its code.
package com.huawei.location.lite.common.exception;

public class LocationServiceException extends RuntimeException {
    private final int exceptionCode;

    public LocationServiceException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
