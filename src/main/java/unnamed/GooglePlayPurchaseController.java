/*
 * Every plan-specific purchase method ends in PlayBillingFlow.purchaseProduct with a product code
 * and the calling Activity. The region is encoded as a pair of map flags, Polish as (true, false)
 * and Europe as (false, true), and is passed alongside a day count such as 7, 30, 90, 365, 366 or
 * 733. The factory route in launchPurchase always requests the GooglePlayDisposable store type.
 * The subscription route can end with an empty product code when no plan matches. The constructor
 * rejects null for all five collaborators before storing them.
 */
package unnamed;

import android.app.Activity;

import pl.galnovex.common.billing.BillingProduct;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two purchase paths: launchPurchase builds a disposable product id from the factory, while the
 * ForDays methods look up an existing subscription in the product list by map type and day count.
 */
public final class GooglePlayPurchaseController {

    /**
     * Source of subscription plans, queried by region flags and day count in
     * purchaseProductForDays.
     */
    public final BillingProductList billingProductListWrapper;

    public final PlayBillingFlow googlePlayPurchase;

    public final SubscriptionProductsHandler googlePlayGetProducts;

    public final GoogleApiSubscriptionChecker googlePlaySubscriptionChecker;

    /**
     * Used only by launchPurchase; its createProduct throws unless exactly one map flag is true.
     */
    public final BillingProductFactory googlePlayBillingProductsFactory;

    public void purchasePlWeek(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        launchPurchase(activity, true, false, 7);
    }

    public void purchaseEuTwoYears(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The 733-day option goes through the factory route, so the code comes from a freshly
        // built disposable product rather than from the subscription list.
        launchPurchase(activity, false, true, 733);
    }

    public void purchasePlYearAlt(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        launchPurchase(activity, true, false, 366);
    }

    public void purchasePlQuarter(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        launchPurchase(activity, true, false, 90);
    }

    public void purchasePlYear(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // 365 uses the subscription lookup, whereas purchasePlYearAlt sends 366 through the
        // factory route.
        purchasePlForDays(activity, 365L);
    }

    public void purchaseEuMonth(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        purchaseEuForDays(activity, 30L);
    }

    public void purchaseEuWeekly(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        launchPurchase(activity, false, true, 7);
    }

    public void purchasePlTwoYears(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        launchPurchase(activity, true, false, 733);
    }

    public void purchaseEuQuarter(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        launchPurchase(activity, false, true, 90);
    }

    public void purchaseEuMonthOption(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        launchPurchase(activity, false, true, 30);
    }

    public void purchaseEuSevenDays(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        purchaseEuForDays(activity, 7L);
    }

    public void purchasePlSevenDays(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        purchasePlForDays(activity, 7L);
    }

    public void purchasePlMonth(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        purchasePlForDays(activity, 30L);
    }

    public void purchaseEuYear(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        launchPurchase(activity, false, true, 366);
    }

    public void purchaseEuYearTrial(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        purchaseEuForDays(activity, 365L);
    }

    public void purchasePlMonthOption(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        launchPurchase(activity, true, false, 30);
    }

    /**
     * Sends the caller's product code straight to the billing flow, bypassing both routes; it is
     * also the last step of purchaseProductForDays.
     */
    public void purchaseProduct(String productName, Activity activity) {
        Intrinsics.checkNotNullParameter(productName, "productName");
        Intrinsics.checkNotNullParameter(activity, "activity");
        googlePlayPurchase.purchaseProduct(productName, activity);
    }


    /**
     * The product is built only to read its code. With the flag pairs used by this class's
     * callers, getMapType does not throw; for example, (true, false, 90) builds a Polish
     * disposable product with duration 90.
     */
    public final void launchPurchase(Activity activity, boolean isPolishMap, boolean isEuropeMap, int numberOfYearDays) {
        googlePlayPurchase.purchaseProduct(googlePlayBillingProductsFactory.createProduct(BillingProduct.StoreType.GooglePlayDisposable, isPolishMap, isEuropeMap, numberOfYearDays).getProductCode(), activity);
    }

    public final void purchaseEuForDays(Activity activity, long numberOfDays) {
        purchaseProductForDays(activity, false, true, numberOfDays);
    }

    public final void purchasePlForDays(Activity activity, long numberOfDays) {
        purchaseProductForDays(activity, true, false, numberOfDays);
    }

    /**
     * Narrowing to int leaves the values passed by the callers here (7, 30 or 365) unchanged.
     */
    public final void purchaseProductForDays(Activity activity, boolean polishMaps, boolean europeMaps, long subscriptionDays) {
        BillingProduct product = billingProductListWrapper.getSubscriptionPlan(polishMaps, europeMaps, (int) subscriptionDays);
        String sku;
        // A missing plan and a plan without a product code both yield an empty string. This way
        // the not-null check in purchaseProduct does not throw, and the billing flow receives an
        // empty code.
        if (product == null || (sku = product.getProductCode()) == null) {
            sku = "";
        }

        purchaseProduct(sku, activity);
    }

    /**
     * Kotlin's parameter checks reject null for any of the five collaborators before the final
     * fields are assigned.
     */
    public GooglePlayPurchaseController(PlayBillingFlow googlePlayPurchase,
                                        SubscriptionProductsHandler googlePlayGetProducts,
                                        GoogleApiSubscriptionChecker googlePlaySubscriptionChecker,
                                        BillingProductFactory googlePlayBillingProductsFactory,
                                        BillingProductList billingProductListWrapper) {

        Intrinsics.checkNotNullParameter(googlePlayPurchase, "googlePlayPurchase");
        Intrinsics.checkNotNullParameter(googlePlayGetProducts, "googlePlayGetProducts");
        Intrinsics.checkNotNullParameter(googlePlaySubscriptionChecker, "googlePlaySubscriptionChecker");
        Intrinsics.checkNotNullParameter(googlePlayBillingProductsFactory, "googlePlayBillingProductsFactory");
        Intrinsics.checkNotNullParameter(billingProductListWrapper, "billingProductListWrapper");

        this.googlePlayPurchase = googlePlayPurchase;
        this.googlePlayGetProducts = googlePlayGetProducts;
        this.googlePlaySubscriptionChecker = googlePlaySubscriptionChecker;
        this.googlePlayBillingProductsFactory = googlePlayBillingProductsFactory;
        this.billingProductListWrapper = billingProductListWrapper;

    }
}
