/*
 * BillingProductViewModel whose product lookup reads consumable plans from the billing product
 * list wrapper. Java requires the super call to come first, so the superclass constructor receives
 * both references before the null checks run.
 */
package unnamed;

import pl.galnovex.common.billing.BillingProduct;
import kotlin.jvm.internal.Intrinsics;

public final class BillingOfferProvider extends BillingProductViewModel {

    public BillingOfferProvider(BillingProductList billingProductListWrapper, ResourceAccessor resourceProvider, boolean premium, boolean trial, int index, int count) {
        super(billingProductListWrapper, resourceProvider, premium, trial, index, count);
        Intrinsics.checkNotNull(billingProductListWrapper, "billingProductListWrapper");
        Intrinsics.checkNotNull(resourceProvider, "resourceProvider");
    }

    @Override
    public BillingProduct findProduct(boolean premium, boolean trial, int index) {
        // premium, trial and index are passed to getConsumablePlan unchanged.
        return getBillingProductListWrapper().getConsumablePlan(premium, trial, index);
    }
}
