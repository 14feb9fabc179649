/*
 * Holds the currency, value and one item's id and name for a begin-checkout analytics event and
 * turns them into an Android Bundle. The constructor rejects null strings, so equals, hashCode and
 * toString need no null handling.
 */
package unnamed;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsBeginCheckoutModel {

    public final String currency;
    public final double value;
    public final String itemId;
    public final String itemName;

    public AnalyticsBeginCheckoutModel(String currency, double value, String itemId, String itemName) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        this.currency = currency;
        this.value = value;
        this.itemId = itemId;
        this.itemName = itemName;
    }

    /**
     * Currency and value go at the top level, while item_id and item_name each sit in a bundle of
     * their own, so the items array always holds two bundles with one key each.
     */
    public final Bundle toBundle() {
        Bundle itemBundle = new Bundle();
        itemBundle.putString("item_id", this.itemId);
        Bundle itemBundle2 = new Bundle();
        itemBundle2.putString("item_name", this.itemName);
        Bundle bundle = new Bundle();
        bundle.putString("currency", this.currency);
        bundle.putDouble("value", this.value);
        bundle.putParcelableArray("items", new Bundle[]{itemBundle, itemBundle2});
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyticsBeginCheckoutModel)) {
            return false;
        }
        AnalyticsBeginCheckoutModel other2 = (AnalyticsBeginCheckoutModel) other;
        // Double.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different, which
        // matches Double.hashCode in hashCode below.
        if (!Intrinsics.areEqual(this.currency, other2.currency) || Double.compare(this.value, other2.value) != 0 || !Intrinsics.areEqual(this.itemId, other2.itemId) || !Intrinsics.areEqual(this.itemName, other2.itemName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((((this.currency.hashCode() * 31) + Double.hashCode(this.value)) * 31) + this.itemId.hashCode()) * 31) + this.itemName.hashCode();
    }

    @Override
    public String toString() {
        return "AnalyticsBeginCheckoutModel(currency=" + this.currency + ", value=" + this.value + ", itemId=" + this.itemId + ", itemName=" + this.itemName + ")";
    }
}
