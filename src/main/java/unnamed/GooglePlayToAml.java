package unnamed;

import com.android.billingclient.api.Purchase;

import kotlin.collections.CollectionsKt;

/**
 * Converts a one-time Google Play purchase into the licence server's terms: its product code. The
 * server's product codes are the Play product ids (BillingProduct.parseProducts builds the Play
 * products from Sub.getProductCode), so the code is the purchase's first product id.
 */
public final class GooglePlayToAml {

    public String convert(Purchase purchase) {
        return CollectionsKt.first(purchase.getProducts());
    }
}
