package unnamed;

import java.util.List;

import pl.galnovex.common.billing.BillingProduct;

/**
 * The billing products the store offers, with the questions the store screens ask about them.
 */
public interface BillingProductList {

    BillingProduct findProduct(String productId);

    BillingProduct getDefaultProduct();

    BillingProduct getPromotedProduct();

    List<BillingProduct> getProducts();

    List<BillingProduct> getRenewablePlans();

    BillingProduct getConsumablePlan(boolean available, boolean offered, int periodDays);

    BillingProduct getSubscriptionPlan(boolean available, boolean offered, int periodDays);

    int getSubscriptionPeriod(BillingProduct billingProduct);

    boolean hasActiveSubscription();

    boolean hasAvailableConsumable();

    boolean hasActivePlan();

    boolean hasConsumable();

    boolean hasRenewableOffer();

    boolean hasSubscription();

    /** Whether the app's licence has expired. */
    boolean isExpired();

    /** Whether the app's licence is a trial one, i.e. the trial has been taken. */
    boolean isTrialUsed();
}
