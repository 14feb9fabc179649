package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The state of an order in the old Android Market (its codes are the market's), and the app's
 * market purchase: the signed purchase data is kept and checked again by PurchaseVerifier each time
 * it is asked for, so only a purchase the market signed counts.
 */
public enum PurchaseState {
    PURCHASED,
    CANCELED,
    REFUNDED;

    private static final String PREFS = "market_purchases";
    private static final String SIGNATURE_SUFFIX = "#signature";

    /** The market's code of a state; an unknown code counts as CANCELED. */
    public static PurchaseState valueOf(int code) {
        PurchaseState[] values = values();
        return code >= 0 && code < values.length ? values[code] : CANCELED;
    }

    /** PURCHASED when a kept market purchase still verifies, otherwise null. */
    public static PurchaseState getInstance(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (!entry.getKey().endsWith(SIGNATURE_SUFFIX)
                    && PurchaseVerifier.verifySignature((String) entry.getValue(), prefs.getString(entry.getKey() + SIGNATURE_SUFFIX, null))) {
                return PURCHASED;
            }
        }
        return null;
    }

    public static void storePurchase(Context context, String productId, String signedData, String signature) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(productId, signedData).putString(productId + SIGNATURE_SUFFIX, signature).apply();
    }

    public static void clearPurchases(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public boolean isPurchased() {
        return this == PURCHASED;
    }
}
