package unnamed;

import pl.galnovex.common.billing.BillingProduct;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every product here is built with two empty strings and a zero as its last three arguments.
 */
public final class BillingProductFactory {


    public final BillingProduct createPlBasic() {
        return new BillingProduct(BillingProduct.StoreType.GooglePlaySubscription, "pl", BillingProduct.BASIC_PERIOD, "", "", 0);
    }

    public final BillingProduct createEuBasic() {
        return new BillingProduct(BillingProduct.StoreType.GooglePlaySubscription, "eu", BillingProduct.DEFAULT_PERIOD, "", "", 0);
    }

    /**
     * Exactly one of polishMaps and europeMaps must be true, or getMapType throws.
     */
    public final BillingProduct createProduct(BillingProduct.StoreType storeType, boolean polishMaps, boolean europeMaps, int productDuration) {
        Intrinsics.checkNotNullParameter(storeType, "storeType");
        return new BillingProduct(storeType, getMapType(polishMaps, europeMaps), productDuration, "", "", 0);
    }

    public final BillingProduct createEuPremium() {
        return new BillingProduct(BillingProduct.StoreType.GooglePlaySubscription, "eu", BillingProduct.PREMIUM_PERIOD, "", "", 0);
    }

    public final BillingProduct createPlPremium() {
        return new BillingProduct(BillingProduct.StoreType.GooglePlaySubscription, "pl", BillingProduct.PREMIUM_PERIOD, "", "", 0);
    }


    public final BillingProduct createEuDefault() {
        return new BillingProduct(BillingProduct.StoreType.GooglePlaySubscription, "eu", BillingProduct.BASIC_PERIOD, "", "", 0);
    }

    public final BillingProduct createPlDefault() {
        return new BillingProduct(BillingProduct.StoreType.GooglePlaySubscription, "pl", BillingProduct.DEFAULT_PERIOD, "", "", 0);
    }

    /**
     * (true, false) gives "pl" and (false, true) gives "eu"; both true or both false throws
     * IllegalArgumentException.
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
