package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

/**
 * Checks the purchases the old Android Market reports: the signed data must carry the market's
 * signature (SHA1withRSA, by the app's market public key) and a nonce this app sent. The key comes
 * from the string resource market_billing_public_key; without a key nothing verifies, so no
 * purchase counts.
 */
public final class PurchaseVerifier {

    private static final String TAG = LogUtils2.tagFor(PurchaseVerifier.class);
    private static final SecureRandom random = new SecureRandom();
    private static final Set<Long> knownNonces = Collections.synchronizedSet(new HashSet<Long>());

    private PurchaseVerifier() {
    }

    public static long generateNonce() {
        long nonce = random.nextLong();
        knownNonces.add(nonce);
        return nonce;
    }

    public static void removeNonce(long nonce) {
        knownNonces.remove(nonce);
    }

    /** True when the signature is the market's over signedData; false without a key. */
    public static boolean verifySignature(String signedData, String signature) {
        String publicKey = AppBase.getStringByResId(R.string.market_billing_public_key);
        if (TextUtils.isEmpty(publicKey) || signedData == null || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature check = Signature.getInstance("SHA1withRSA");
            check.initVerify(key);
            check.update(signedData.getBytes());
            return check.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            DebugLog.log(TAG, "signature not verified: " + e);
            return false;
        }
    }

    /**
     * The purchases of a purchase state broadcast, or null when its signature or nonce does not
     * verify.
     */
    public static ArrayList<VerifiedPurchase> verifyPurchase(String signedData, String signature) {
        if (!verifySignature(signedData, signature)) {
            return null;
        }
        try {
            JSONObject data = new JSONObject(signedData);
            if (!knownNonces.remove(data.optLong("nonce"))) {
                return null;
            }
            JSONArray orders = data.optJSONArray("orders");
            ArrayList<VerifiedPurchase> purchases = new ArrayList<>();
            for (int i = 0; orders != null && i < orders.length(); i++) {
                JSONObject order = orders.getJSONObject(i);
                purchases.add(new VerifiedPurchase(PurchaseState.valueOf(order.getInt("purchaseState")), order.optString("notificationId", null),
                        order.getString("productId"), order.optString("orderId", ""), order.optString("purchaseToken", null),
                        order.getLong("purchaseTime")));
            }
            return purchases;
        } catch (JSONException e) {
            return null;
        }
    }

    /** One order of a verified purchase state broadcast. */
    public static final class VerifiedPurchase {
        public final PurchaseState purchaseState;
        public final String notificationId;
        public final String productId;
        public final String orderId;
        public final String purchaseToken;
        public final long purchaseTime;

        public VerifiedPurchase(PurchaseState purchaseState, String notificationId, String productId, String orderId,
                                String purchaseToken, long purchaseTime) {
            this.purchaseState = purchaseState;
            this.notificationId = notificationId;
            this.productId = productId;
            this.orderId = orderId;
            this.purchaseToken = purchaseToken;
            this.purchaseTime = purchaseTime;
        }
    }
}
