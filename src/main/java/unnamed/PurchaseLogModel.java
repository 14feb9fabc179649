package unnamed;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class representing a log entry for a purchase.
 *
 * @property purchaseToken The purchase token
 * @property guid The guid associated with the purchase
 * @property email Email address associated with the purchase, may be null
 * @property productId The product identifier of the purchased product
 * @property purchaseTime The time of the purchase
 * @property origin The origin of the purchase
 * @property uu The uu value associated with the purchase
 */
public final class PurchaseLogModel {
    public final String purchaseToken;
    public final String guid;
    public final String email;
    public final String productId;
    public final long purchaseTime;
    public final String origin;
    public final String uu;

    /**
     * email is the only parameter allowed to be null. Every other reference is checked, so
     * hashCode can dereference those fields without a null guard.
     */
    public PurchaseLogModel(String purchaseToken, String guid, String email, String productId, long purchaseTime, String origin, String uu) {
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        Intrinsics.checkNotNullParameter(guid, "guid");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(uu, "uu");
        this.purchaseToken = purchaseToken;
        this.guid = guid;
        this.email = email;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.origin = origin;
        this.uu = uu;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PurchaseLogModel)) return false;
        PurchaseLogModel otherModel = (PurchaseLogModel) other;
        // Equality covers all seven fields, in the same order that hashCode combines them. Two
        // entries differing only in email, including null against non-null, are unequal.
        if (!Intrinsics.areEqual(this.purchaseToken, otherModel.purchaseToken)) return false;
        if (!Intrinsics.areEqual(this.guid, otherModel.guid)) return false;
        if (!Intrinsics.areEqual(this.email, otherModel.email)) return false;
        if (!Intrinsics.areEqual(this.productId, otherModel.productId)) return false;
        if (this.purchaseTime != otherModel.purchaseTime) return false;
        if (!Intrinsics.areEqual(this.origin, otherModel.origin)) return false;
        if (!Intrinsics.areEqual(this.uu, otherModel.uu)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = this.purchaseToken.hashCode();
        hash = 31 * hash + this.guid.hashCode();
        // A null email contributes 0, keeping hashCode consistent with equals, which compares
        // email null-safely.
        hash = 31 * hash + (this.email == null ? 0 : this.email.hashCode());
        hash = 31 * hash + this.productId.hashCode();
        // Long.hashCode folds the high and low 32 bits together, so times differing only in the
        // high bits still hash differently.
        hash = 31 * hash + Long.hashCode(this.purchaseTime);
        hash = 31 * hash + this.origin.hashCode();
        hash = 31 * hash + this.uu.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "PurchaseLogModel(purchaseToken=" + purchaseToken +
                ", guid=" + guid +
                ", email=" + email +
                ", productId=" + productId +
                ", purchaseTime=" + purchaseTime +
                ", origin=" + origin +
                ", uu=" + uu + ")";
    }

    /**
     * Each call builds a new mutable map. The "email" key is always present, holding null when
     * email is null, and purchaseTime is boxed as a Long.
     */
    public final HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("purchaseToken", purchaseToken);
        map.put("guid", guid);
        map.put("email", email);
        map.put("productId", productId);
        map.put("purchaseTime", purchaseTime);
        map.put("origin", origin);
        map.put("uu", uu);
        return map;
    }
}
