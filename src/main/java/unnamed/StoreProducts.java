package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Model class that holds a list of products based on their IDs.
 */
public final class StoreProducts {

    public final List<String> singleProducts;
    public final List<String> subscriptionProducts;

    /**
     * Both lists must be non-null. They are stored by reference, so later changes the caller makes
     * show through the getters, equals and hashCode.
     */
    public StoreProducts(List<String> singleProducts, List<String> subscriptionProducts) {
        Intrinsics.checkNotNull(singleProducts, "singleProducts");
        Intrinsics.checkNotNull(subscriptionProducts, "subscriptionProducts");

        this.singleProducts = singleProducts;
        this.subscriptionProducts = subscriptionProducts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (! (o instanceof StoreProducts)) {
            return false;
        }

        StoreProducts other = (StoreProducts) o;

        if (!Intrinsics.areEqual(this.singleProducts, other.singleProducts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriptionProducts, other.subscriptionProducts)) {
            return false;
        }

        return true;
    }

    /**
     * Getter for the list of single products.
     * @return list of product ids of single products
     */
    public final List<String> getSingleProducts() {
        return this.singleProducts;
    }

    /**
     * Getter for the list of subscription products.
     * @return list of product ids of subscription products
     */
    public final List<String> getSubscriptionProducts() {
        return this.subscriptionProducts;
    }

    @Override
    public int hashCode() {
        // The result is 31 * single + subscription. Two empty lists each hash to 1 under the List
        // contract, giving 32.
        int result = this.singleProducts.hashCode();
        result = result * 31 + this.subscriptionProducts.hashCode();

        return result;
    }

    public String toString() {
        List<String> singleProducts = this.singleProducts;
        List<String> subscriptionProducts = this.subscriptionProducts;

        return "StoreProducts(singleProducts=" + singleProducts + ", subscriptionProducts=" + subscriptionProducts + ")";
    }
}
