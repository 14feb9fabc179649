package unnamed;

import java.util.Locale;

import pl.galnovex.common.billing.BillingProduct;

/**
 * A subscription sold through the Play operator; its code is the map type and period, e.g. "PL30".
 */
public class PlayPartnerProduct extends BillingProduct {

    public PlayPartnerProduct(StoreType storeType, String countryCode, int days, String bundlePrice) {
        super(storeType, countryCode, days, bundlePrice);
    }

    @Override
    public String getProductCode() {
        return getCountryCode().toUpperCase(Locale.US) + getDays();
    }
}
