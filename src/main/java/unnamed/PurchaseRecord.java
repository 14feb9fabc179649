/*
 * Wraps a purchase as its parsed JSON, the raw JSON string and a signature, reading each field
 * from the parsed object on demand, with defaults for missing keys. Equality uses the raw string
 * and the signature, and hashing uses the raw string alone, so equal records always hash alike.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PurchaseRecord {
    public JSONObject json;
    public String developerPayloadJson;
    public String signature;

    public int getQuantity() {
        // A missing quantity counts as 1.
        return this.json.optInt("quantity", 1);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof PurchaseRecord && TextUtils.equals(this.developerPayloadJson, ((PurchaseRecord) other).getOriginalJson()) && TextUtils.equals(this.signature, ((PurchaseRecord) other).getSignature());
    }

    public long getPurchaseTime() {
        // Returns 0 when purchaseTime is absent.
        return this.json.optLong("purchaseTime");
    }

    public String getDeveloperPayload() {
        return this.json.optString("developerPayload");
    }

    public String getOriginalJson() {
        return this.developerPayloadJson;
    }

    @Override
    public int hashCode() {
        return this.developerPayloadJson.hashCode();
    }

    public String getPurchaseToken() {
        JSONObject json = this.json;
        // Prefers the token key and falls back to purchaseToken; if both are missing the result is
        // an empty string.
        return json.optString("token", json.optString("purchaseToken"));
    }

    public List<String> getProductIds() {
        return this.parseProductIds();
    }

    public String getSignature() {
        return this.signature;
    }

    @Override
    public String toString() {
        return "PurchaseHistoryRecord. Json: " + this.developerPayloadJson;
    }

    /**
     * A productIds array wins over a single productId. With neither key, or with a productIds
     * value that is not an array, the list is empty.
     */
    public final ArrayList parseProductIds() {
        ArrayList productIds = new ArrayList();
        JSONObject json = this.json;
        if (json.has("productIds")) {
            JSONArray ids = json.optJSONArray("productIds");
            if (ids != null) {
                for(int i = 0; i < ids.length(); ++i) {
                    productIds.add(ids.optString(i));
                }
            }
        } else if (json.has("productId")) {
            productIds.add(json.optString("productId"));
        }

        return productIds;
    }
}
