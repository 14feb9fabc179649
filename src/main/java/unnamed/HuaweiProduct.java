package unnamed;

import pl.galnovex.common.billing.BillingProduct;

/**
 * A Huawei AppGallery subscription of the server's list, under the product code the server gives.
 */
public class HuaweiProduct extends BillingProduct {

    private final String productCode;

    public HuaweiProduct(StoreType storeType, String countryCode, int days, String bundlePrice, String productCode) {
        super(storeType, countryCode, days, bundlePrice);
        this.productCode = productCode;
    }

    @Override
    public String getProductCode() {
        return productCode;
    }
}
