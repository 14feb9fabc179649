// Stand-in for the HMS IAP OwnedPurchasesReq (not served): the kind of owned purchases asked for.
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    private int priceType;

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
