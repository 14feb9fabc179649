package unnamed;

import pl.galnovex.common.billing.BillingProduct;

/**
 * A Google Play product of the server's list: a one-time purchase (consumable) or a subscription,
 * under the product code the server gives.
 */
public class GooglePlayProduct extends BillingProduct {

    private final String productCode;

    public GooglePlayProduct(StoreType storeType, String countryCode, int days, String bundlePrice, String productCode) {
        super(storeType, countryCode, days, bundlePrice);
        this.productCode = productCode;
    }

    @Override
    public String getProductCode() {
        return productCode;
    }

    public boolean isSubscriptionProduct() {
        return getStoreTypeValue().isSubscription();
    }

    public boolean isConsumable() {
        return getStoreTypeValue().isDisposable();
    }
}
