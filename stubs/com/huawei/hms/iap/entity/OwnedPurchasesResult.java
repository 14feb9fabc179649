// Stand-in for the HMS IAP OwnedPurchasesResult (not served). No stand-in produces one: every
// IAP call fails with not-signed-in.
package com.huawei.hms.iap.entity;

import java.util.List;

public abstract class OwnedPurchasesResult {
    public abstract List<String> getInAppPurchaseDataList();

    public abstract List<String> getInAppSignature();
}
