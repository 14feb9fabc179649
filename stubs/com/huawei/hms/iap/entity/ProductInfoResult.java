// Stand-in for the HMS IAP ProductInfoResult (not served). No stand-in produces one: every IAP
// call fails with not-signed-in.
package com.huawei.hms.iap.entity;

import java.util.List;

public abstract class ProductInfoResult {
    public abstract List<ProductInfo> getProductInfoList();
}
