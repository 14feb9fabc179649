// Stand-in for the HMS ResolvableApiException (not served): a failure the user can fix through
// the status' PendingIntent.
package com.huawei.hms.common;

import android.app.PendingIntent;

import com.huawei.hms.support.api.client.Status;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }

    public PendingIntent getResolution() {
        return mStatus.getResolution();
    }
}
