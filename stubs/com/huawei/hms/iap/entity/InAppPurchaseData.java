// Stand-in for the HMS IAP InAppPurchaseData (not served): a purchase record read from its JSON.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike the real class, this reads only eight fields and lacks getters such as getOrderID,
 * getPrice and getExpirationDate.
 */
public class InAppPurchaseData {
    private final JSONObject json;

    public InAppPurchaseData(String jsonString) throws JSONException {
        this.json = new JSONObject(jsonString);
    }

    public int getKind() {
        return json.optInt("kind");
    }

    public String getProductId() {
        return json.optString("productId", null);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken", null);
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public long getResumeTime() {
        return json.optLong("resumeTime");
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState");
    }

    public long getNumOfPeriods() {
        return json.optLong("numOfPeriods");
    }

    public boolean isSubValid() {
        return json.optBoolean("subIsvalid");
    }
}
