/*
 * Builds BillingProduct values as GooglePlayProduct instances. The fixed creators pair a map type
 * of "pl" or "eu" with a day count taken from BillingProduct constants. createProduct instead
 * takes the store type and duration from the caller and derives the map type through getMapType.
 */
package unnamed;

import pl.galnovex.common.billing.BillingProduct;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every product here is a Google Play product built with an empty price and an empty product code.
 */
public final class BillingProductFactory {


    public final BillingProduct createPlBasic() {
        return new GooglePlayProduct(BillingProduct.StoreType.GooglePlaySubscription, "pl", BillingProduct.trialDays, "", "");
    }

    public final BillingProduct createEuBasic() {
        return new GooglePlayProduct(BillingProduct.StoreType.GooglePlaySubscription, "eu", BillingProduct.monthDays, "", "");
    }

    /**
     * Exactly one of the two map flags must be true; otherwise getMapType throws
     * IllegalArgumentException before any product is built.
     */
    public final BillingProduct createProduct(BillingProduct.StoreType storeType, boolean polishMaps, boolean europeMaps, int productDuration) {
        Intrinsics.checkNotNullParameter(storeType, "storeType");
        return new GooglePlayProduct(storeType, getMapType(polishMaps, europeMaps), productDuration, "", "");
    }

    public final BillingProduct createEuPremium() {
        return new GooglePlayProduct(BillingProduct.StoreType.GooglePlaySubscription, "eu", BillingProduct.yearDays, "", "");
    }

    public final BillingProduct createPlPremium() {
        return new GooglePlayProduct(BillingProduct.StoreType.GooglePlaySubscription, "pl", BillingProduct.yearDays, "", "");
    }


    public final BillingProduct createEuDefault() {
        return new GooglePlayProduct(BillingProduct.StoreType.GooglePlaySubscription, "eu", BillingProduct.trialDays, "", "");
    }

    public final BillingProduct createPlDefault() {
        return new GooglePlayProduct(BillingProduct.StoreType.GooglePlaySubscription, "pl", BillingProduct.monthDays, "", "");
    }

    /**
     * (true, false) gives "pl" and (false, true) gives "eu"; both true or both false throw, with
     * both values in the message, e.g. "Wrong map type pl [true], eu [true]".
     */
    public final String getMapType(boolean polishMaps, boolean europeMaps) {
        if (polishMaps && !europeMaps) {
            return "pl";
        } else if (europeMaps && !polishMaps) {
            return "eu";
        } else {
            throw new IllegalArgumentException("Wrong map type pl [" + polishMaps + "], eu [" + europeMaps + "]");
        }
    }
}
