package unnamed;

import java.util.List;

import pl.galnovex.common.billing.BillingProduct;

/**
 * A Huawei subscription named by store type, map type and period. Its product id is the code of
 * the matching Huawei product in the server's list (BillingProduct.getProducts).
 */
public class BillingProductHuaweiSubs extends BillingProduct {

    public BillingProductHuaweiSubs(StoreType storeType, String countryCode, int days, String bundlePrice) {
        super(storeType, countryCode, days, bundlePrice);
    }

    /**
     * The listed code, or "" while the products are not loaded or none matches.
     */
    @Override
    public String getProductCode() {
        List<BillingProduct> products = getProducts();
        if (products != null) {
            for (BillingProduct product : products) {
                if (product instanceof HuaweiProduct && product.getStoreTypeValue() == storeType
                        && product.getDays() == days && countryCode.equalsIgnoreCase(product.getCountryCode())) {
                    return product.getProductCode();
                }
            }
        }
        return "";
    }

    public String getProductId() {
        return getProductCode();
    }
}
