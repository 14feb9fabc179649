// Stand-in for HMS location-lite's http OnFailureException (not served): a failed HTTP exchange.
package com.huawei.location.lite.common.http.exception;

public class OnFailureException extends Exception {
    public OnFailureException(String message) {
        super(message);
    }
}
