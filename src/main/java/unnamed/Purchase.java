/*
 * Wraps a purchase record, given as a JSON string plus its signature, and exposes its fields
 * through lenient JSON lookups. The constructor parses the string once into jsonObject and throws
 * JSONException on malformed input. Each getter then reads that object and falls back to a default
 * instead of throwing when a key is missing. Equality uses the raw JSON string and the signature,
 * while hashing uses only the JSON string.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzcf;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject jsonObject;
    public final String originalJson;
    public final String signature;

    public static final class PendingPurchaseUpdate {
        public final JSONObject json;

        /**
         * optString gives an empty string, not null, when the key is missing.
         */
        public String getPurchaseToken() {
            return this.json.optString("purchaseToken");
        }

        /**
         * Returns an empty list when productIds is absent or is not an array; unlike the outer
         * getProductIds, there is no productId fallback.
         */
        public List<String> getProductIds() {
            List<String> arrayList = new ArrayList<>();
            if (this.json.has("productIds")) {
                JSONArray optJSONArray = this.json.optJSONArray("productIds");
                if (optJSONArray != null) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        arrayList.add(optJSONArray.optString(i));
                    }
                }
            }
            return arrayList;
        }

        public PendingPurchaseUpdate(JSONObject jSONObject) {
            this.json = jSONObject;
        }
    }

    public String getPackageName() {
        return this.jsonObject.optString("packageName");
    }

    public String getPurchaseToken() {
        // Prefers the token key, then falls back to purchaseToken, then to an empty string.
        return this.jsonObject.optString("token", this.jsonObject.optString("purchaseToken"));
    }

    public int getQuantity() {
        // A missing quantity counts as 1.
        return this.jsonObject.optInt("quantity", 1);
    }

    public List<String> getProducts() {
        return getProductIds();
    }

    /**
     * A productIds array takes precedence over a single productId, and with neither the list is
     * empty; array entries that are not strings are converted by optString.
     */
    public final ArrayList<String> getProductIds() {
        ArrayList<String> arrayList = new ArrayList<>();
        JSONObject jSONObject = this.jsonObject;
        if (jSONObject.has("productIds")) {
            JSONArray optJSONArray = jSONObject.optJSONArray("productIds");
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    arrayList.add(optJSONArray.optString(i));
                }
            }
        } else if (jSONObject.has("productId")) {
            arrayList.add(jSONObject.optString("productId"));
        }
        return arrayList;
    }

    public long getPurchaseTime() {
        return this.jsonObject.optLong("purchaseTime");
    }

    public StringPair getAccountIdentifiers() {
        JSONObject jSONObject = this.jsonObject;
        String optString = jSONObject.optString("obfuscatedAccountId");
        String optString2 = jSONObject.optString("obfuscatedProfileId");
        if (optString == null && optString2 == null) {
            return null;
        }
        return new StringPair(optString, optString2);
    }

    public String getOrderId() {
        String optString = this.jsonObject.optString("orderId");
        // An empty or missing orderId is returned as null rather than as an empty string.
        return TextUtils.isEmpty(optString) ? null : optString;
    }

    public int getPurchaseState() {
        // Only a raw purchaseState of 4 maps to 2; any other value, including a missing key, maps
        // to 1.
        return this.jsonObject.optInt("purchaseState", 1) != 4 ? 1 : 2;
    }

    public boolean isAutoRenewing() {
        return this.jsonObject.optBoolean("autoRenewing");
    }

    public String getOriginalJson() {
        return this.originalJson;
    }

    public String getSignature() {
        return this.signature;
    }

    public boolean isAcknowledged() {
        // A missing acknowledged key counts as acknowledged.
        return this.jsonObject.optBoolean("acknowledged", true);
    }

    public String getDeveloperPayload() {
        return this.jsonObject.optString("developerPayload");
    }

    public PendingPurchaseUpdate getPendingPurchaseUpdate() {
        // Returns null when the key is missing or does not hold an object.
        JSONObject optJSONObject = this.jsonObject.optJSONObject("pendingPurchaseUpdate");
        if (optJSONObject == null) {
            return null;
        }
        return new PendingPurchaseUpdate(optJSONObject);
    }

    public Purchase(String str, String str2) throws JSONException {
        this.originalJson = str;
        this.signature = str2;
        this.jsonObject = new JSONObject(this.originalJson);
        zzcf.zzk();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Purchase)) {
            return false;
        }
        Purchase purchase = (Purchase) obj;
        // TextUtils.equals treats two nulls as equal, and the signatures must match as well;
        // hashCode uses only the JSON, so equal objects still share a hash.
        return TextUtils.equals(this.originalJson, purchase.getOriginalJson()) && TextUtils.equals(this.signature, purchase.getSignature());
    }

    @Override
    public int hashCode() {
        return this.originalJson.hashCode();
    }

    @Override
    public String toString() {
        String str = this.originalJson;
        return "Purchase. Json: ".concat(String.valueOf(str));
    }
}
