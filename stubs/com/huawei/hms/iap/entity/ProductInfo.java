// Stand-in for the HMS IAP ProductInfo (not served): a product's store details. No stand-in
// produces one: every IAP call fails with not-signed-in.
package com.huawei.hms.iap.entity;

public abstract class ProductInfo {
    public abstract String getProductId();

    public abstract String getProductName();

    public abstract String getCurrency();

    public abstract long getMicrosPrice();

    public abstract String getSubPeriod();

    public abstract String getSubFreeTrialPeriod();
}
