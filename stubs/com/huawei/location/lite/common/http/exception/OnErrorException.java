// Stand-in for HMS location-lite's http OnErrorException (not served): a failed HTTP exchange.
package com.huawei.location.lite.common.http.exception;

public class OnErrorException extends Exception {
    public OnErrorException(String message) {
        super(message);
    }
}
