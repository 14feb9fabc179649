// Stand-in for the HMS IAP ConsumeOwnedPurchaseResult (not served). No stand-in produces one:
// every IAP call fails with not-signed-in.
package com.huawei.hms.iap.entity;

public abstract class ConsumeOwnedPurchaseResult {
}
