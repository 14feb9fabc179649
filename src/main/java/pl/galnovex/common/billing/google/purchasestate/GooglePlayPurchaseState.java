/*
 * Keeps one purchase state in preferences and restores it. setPurchaseState writes the state's
 * ordinal, optional purchase JSON and signature, and a write time under fixed keys, and
 * getPurchaseState reads the same keys back into a PurchaseState constant. Purchase tokens are
 * saved per product under a shared key prefix. markConsumed finds tokens by that prefix and their
 * value, removes them and resets the state to NONE. The state is stored as an enum ordinal, so
 * reordering the constants changes how saved values are read.
 */
package pl.galnovex.common.billing.google.purchasestate;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import unnamed.PreferenceStore2;
import unnamed.PreferenceStore4;
import unnamed.Logger4;

public final class GooglePlayPurchaseState {

    public static final Logger4 logger = null;
    public final PreferenceStore4 sharedPrefWrapper;

    public GooglePlayPurchaseState(PreferenceStore4 sharedPrefSynchronizedWrapper) {
        Intrinsics.checkNotNull(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
        this.sharedPrefWrapper = sharedPrefSynchronizedWrapper;
    }

    /**
     * Passing null JSON and signature also deletes any stored purchase JSON and signature.
     */
    public final void setVerifyOnLicenseServerState() {
        setPurchaseState(PurchaseState.VERIFY_ON_LICENSE_SERVER, null, null);
    }

    /**
     * Builds a product's token key, e.g. product "gold" gives "PURCHASE_TOKEN_gold". An empty id
     * yields the bare prefix that markConsumed matches on.
     */
    public final String getPurchaseTokenKey(String productId) {
        return "PURCHASE_TOKEN_" + productId;
    }

    // Stored ordinal maps back to a state; anything unrecognized falls back to NONE.
    public final PurchaseState getPurchaseState() {
        PurchaseState purchaseState = PurchaseState.NONE;
        // NONE's ordinal is the default, so a store with no saved state reports NONE.
        int state = this.sharedPrefWrapper.getPreferences().getInt("purchaseStateKey", purchaseState.ordinal());
        PurchaseState purchaseState2 = PurchaseState.BUY_AT_GP;
        if (state == purchaseState2.ordinal()) {
            purchaseState = PurchaseState.BUY_AT_GP;
        } else {
            PurchaseState purchaseState3 = PurchaseState.VERIFY_ON_LICENSE_SERVER;
            if (state == purchaseState3.ordinal()) {
                purchaseState = PurchaseState.VERIFY_ON_LICENSE_SERVER;
            }
        }
        // The time defaults to 0 when it was never written, and the JSON and signature default to
        // null.
        purchaseState.setLastChange(this.sharedPrefWrapper.getPreferences().getLong("purchaseStateTimeKey", 0L));
        purchaseState.setJsonData(this.sharedPrefWrapper.getPreferences().getString("purchaseJsonKey", null));
        purchaseState.setSignature(this.sharedPrefWrapper.getPreferences().getString("purchaseStateSignatureKey", null));
        return purchaseState;
    }

    public final void removeSetting(String key) {
        PreferenceStore2.removeValue(key);
    }

    /**
     * The key depends only on the product id, so a second save for the same product replaces the
     * earlier token.
     */
    public final void savePurchaseToken(String productId, String purchaseToken) {
        Intrinsics.checkNotNull(productId, "productId");
        PreferenceStore2.putValue(getPurchaseTokenKey(productId), purchaseToken);
    }

    /**
     * The purchase with this token was consumed at Google Play: its saved token is dropped and no
     * purchase is pending any more.
     */
    public final void markConsumed(String purchaseToken) {
        // Every saved token equal to the given one is removed, whatever product it was saved
        // under.
        for (Map.Entry<String, ?> entry : PreferenceStore2.getPreferences().getAll().entrySet()) {
            if (entry.getKey().startsWith(getPurchaseTokenKey("")) && Intrinsics.areEqual(purchaseToken, entry.getValue())) {
                removeSetting(entry.getKey());
            }
        }
        // The state is reset even when no matching token was found.
        setPurchaseState(PurchaseState.NONE, null, null);
    }

    public final void setPurchaseState(PurchaseState purchaseState, String purchaseJson, String signature) {
        Intrinsics.checkNotNull(purchaseState, "purchaseState");
        Logger4 logger2 = logger;
        if (logger2 != null) {
            logger2.debug("set purchase state to: " + purchaseState);
        }
        // Stores the ordinal rather than the name, because getPurchaseState compares the stored
        // value against ordinals.
        this.sharedPrefWrapper.putValue("purchaseStateKey", purchaseState.ordinal());
        // A null JSON or signature deletes the earlier value instead of keeping it, so data from a
        // previous purchase is not read back with a new state.
        if (purchaseJson != null) {
            this.sharedPrefWrapper.putValue("purchaseJsonKey", purchaseJson);
        } else {
            this.sharedPrefWrapper.remove("purchaseJsonKey");
        }
        if (signature != null) {
            this.sharedPrefWrapper.putValue("purchaseStateSignatureKey", signature);
        } else {
            this.sharedPrefWrapper.remove("purchaseStateSignatureKey");
        }
        // The timestamp is written on every call, in milliseconds since the epoch, and
        // getPurchaseState exposes it through setLastChange.
        this.sharedPrefWrapper.putValue("purchaseStateTimeKey", System.currentTimeMillis());
    }

    /**
     * The fields hold the values that getPurchaseState copies in; of them, only lastChange has a
     * getter here.
     */
    public enum PurchaseState {
        NONE,
        BUY_AT_GP,
        VERIFY_ON_LICENSE_SERVER;
        
        private String jsonData;
        private long lastChange;
        private String signature;

        public final void setSignature(String signature) {
            this.signature = signature;
        }

        public final long getLastChange() {
            return this.lastChange;
        }

        public final void setLastChange(long lastChange) {
            this.lastChange = lastChange;
        }

        public final void setJsonData(String jsonData) {
            this.jsonData = jsonData;
        }

        /**
         * Returns true for NONE and VERIFY_ON_LICENSE_SERVER.
         */
        public final boolean isNotBuyAtGp() {
            return BUY_AT_GP != this;
        }
    }
}
