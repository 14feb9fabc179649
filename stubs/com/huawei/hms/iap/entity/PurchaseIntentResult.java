// Stand-in for the HMS IAP PurchaseIntentResult (not served). No stand-in produces one: every
// IAP call fails with not-signed-in.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

public abstract class PurchaseIntentResult {
    public abstract Status getStatus();
}
