/*
 * Immutable holder that pairs billing product details with purchase entries; both lists are stored
 * as passed.
 */
package unnamed;

import java.util.List;

public final class BillingData {
    public final List<com.android.billingclient.api.ProductDetails> products;
    public final List<PurchaseEntry> purchases;

    public BillingData(List<com.android.billingclient.api.ProductDetails> products,
                       List<PurchaseEntry> purchases) {
        this.products = products;
        this.purchases = purchases;
    }

    /**
     * Only products has a getter; purchases is read through its public field.
     */
    public List<com.android.billingclient.api.ProductDetails> getProducts() {
        return products;
    }
}
