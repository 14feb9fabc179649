/*
 * Drives a Google Play purchase. purchaseProduct checks whether buying is possible, records
 * analytics, and builds a one-product details query. The query is handed to the billing wrapper's
 * executeWhenReady, and later launchFlow sends it to queryProductDetailsAsync.
 * onQueryProductDetails either launches the billing flow with the first product's first offer
 * token or, on a failed or empty result, opens the Play Store. Logging happens only when the
 * static logger is non-null.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlayBillingFlow {
    public static final Companion companion = new Companion(null);
    public static final Logger4 logger = null;
    public final AnalyticsWrapper analyticsWrapper;
    public final BillingClientWrapper googlePlayApi;
    public final PurchaseLicenseChecker googlePlayPurchasePossibility;
    public final PurchaseStore subscriptionModelRepository;

    /**
     * All four collaborators are required. A null one throws before any field is set.
     */
    public PlayBillingFlow(AnalyticsWrapper analyticsWrapper2, BillingClientWrapper billingClientWrapper, PurchaseLicenseChecker purchaseLicenseChecker, PurchaseStore purchaseStore) {
        Intrinsics.checkNotNullParameter(analyticsWrapper2, "analyticsWrapper");
        Intrinsics.checkNotNullParameter(billingClientWrapper, "googlePlayApi");
        Intrinsics.checkNotNullParameter(purchaseLicenseChecker, "googlePlayPurchasePossibility");
        Intrinsics.checkNotNullParameter(purchaseStore, "subscriptionModelRepository");
        this.analyticsWrapper = analyticsWrapper2;
        this.googlePlayApi = billingClientWrapper;
        this.googlePlayPurchasePossibility = purchaseLicenseChecker;
        this.subscriptionModelRepository = purchaseStore;
    }

    /**
     * A static bridge that the executeWhenReady lambda calls. It runs the query and returns
     * Unit.INSTANCE as the callback's result.
     */
    public static final Unit launchBillingFlowAction(PlayBillingFlow billingFlow, QueryProductDetailsParams.Builder paramsBuilder, Activity activity) {
        billingFlow.launchFlow(paramsBuilder, activity);
        return Unit.INSTANCE;
    }

    /**
     * The callback for queryProductDetailsAsync. It decides between launching a purchase and
     * falling back to the Play Store.
     */
    public static final void onQueryProductDetails(PlayBillingFlow billingFlow, Activity activity, BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(queryProductDetailsResult, "queryProductDetailsResult");
        List<ProductDetails> products = queryProductDetailsResult.getProductDetailsList();
        Intrinsics.checkNotNullExpressionValue(products, "getProductDetailsList(...)");
        Logger4 logger2 = logger;
        if (logger2 != null) {
            logger2.info("queryProductDetailsAsync code  " + billingResult.getResponseCode());
        }
        // In Play Billing, response code 0 is OK. Any other code, or OK with no products, sends
        // the user to the Play Store instead of a purchase screen.
        if (billingResult.getResponseCode() != 0 || ((Collection) products).isEmpty()) {
            Logger4 logger3 = logger;
            if (logger3 != null) {
                logger3.info("Wrong result [" + billingResult.getResponseCode() + "]");
            }
            billingFlow.openPlayStore(activity);
            return;
        }
        // Only the first product is used, which matches the single-product query. A null offer
        // list, as for products without subscription offers, ends here with neither a purchase nor
        // the Play Store fallback.
        List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = CollectionsKt.first(products).getSubscriptionOfferDetails();
        if (offerDetailsList != null) {
            // Kotlin's first throws NoSuchElementException on an empty offer list. Only the first
            // offer's token is ever used.
            ProductDetails.SubscriptionOfferDetails offerDetails = CollectionsKt.first(offerDetailsList);
            if (offerDetails != null) {
                String offerToken = offerDetails.getOfferToken();
                if (offerToken != null) {
                    Object first = CollectionsKt.first(products);
                    Intrinsics.checkNotNullExpressionValue(first, "first(...)");
                    billingFlow.launchBillingFlow2((ProductDetails) first, offerToken, activity);
                }
            }
        }
    }

    /**
     * Does nothing when canPurchase rejects the product. Otherwise the pre-purchase analytics
     * event always fires, and beginCheckout fires only when the store knows a matching purchase
     * model.
     */
    public final void purchaseProduct(String str, Activity activity) {
        Intrinsics.checkNotNullParameter(str, "productId");
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.googlePlayPurchasePossibility.canPurchase(str, activity)) {
            this.analyticsWrapper.prePurchaseSubscription(str);
            AnalyticsBeginCheckoutModel findPurchase = this.subscriptionModelRepository.findPurchase(str);
            if (findPurchase != null) {
                this.analyticsWrapper.beginCheckout(findPurchase);
            }
            queryProductDetails(str, activity);
        }
    }

    /**
     * Builds a query for exactly one product, typed by getProductType. The builder is not built
     * here; launchFlow builds it once executeWhenReady runs the callback.
     */
    public final void queryProductDetails(String str, Activity activity) {
        List<QueryProductDetailsParams.Product> arrayList = new ArrayList<>();
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder().setProductId(str).setProductType(getProductType(str)).build();
        Intrinsics.checkNotNullExpressionValue(product, "build(...)");
        arrayList.add(product);
        QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder().setProductList(arrayList);
        Intrinsics.checkNotNullExpressionValue(paramsBuilder, "setProductList(...)");
        PlayBillingFlow billingFlow = this;
        this.googlePlayApi.executeWhenReady(() -> launchBillingFlowAction(billingFlow, paramsBuilder, activity));
    }

    /**
     * The Activity captured here is the one later used for the purchase screen or the Play Store
     * fallback.
     */
    public final void launchFlow(QueryProductDetailsParams.Builder paramsBuilder, Activity activity) {
        PlayBillingFlow billingFlow = this;
        this.googlePlayApi.getBillingClient().queryProductDetailsAsync(paramsBuilder.build(), (billingResult, detailsResult) -> onQueryProductDetails(billingFlow, activity, billingResult, detailsResult));
    }

    /**
     * Returns Play Billing's "subs" type when the id starts with the subscription prefix, matching
     * case exactly, and "inapp" otherwise. For example, an id lacking the prefix is queried as an
     * in-app product.
     */
    public final String getProductType(String str) {
        String str2 = SubscriptionItem.SUBSCRIPTION_PREFIX;
        Intrinsics.checkNotNullExpressionValue(str2, "SUBSCRIPTION_PREFIX");
        if (StringsKt.startsWith(str, str2, false)) {
            return "subs";
        }
        return "inapp";
    }

    /**
     * Opens the store with a VIEW intent. ActivityNotFoundException, thrown when no app can handle
     * the intent, is caught and only logged, so the purchase attempt ends quietly.
     */
    public final void openPlayStore(Activity activity) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store")));
        } catch (ActivityNotFoundException e) {
            Logger4 logger2 = logger;
            if (logger2 != null) {
                logger2.info("exception at show google play: " + e.getMessage());
            }
        }
    }

    /**
     * Launches the purchase screen for one product and offer token. The returned result is only
     * logged; no failure code leads to a retry or a fallback here.
     */
    public final void launchBillingFlow2(ProductDetails productDetails, String str, Activity activity) {
        List productParamsList = CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(str).build());
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productParamsList).build();
        Intrinsics.checkNotNullExpressionValue(billingFlowParams, "build(...)");
        BillingResult billingResult = this.googlePlayApi.getBillingClient().launchBillingFlow(activity, billingFlowParams);
        Intrinsics.checkNotNullExpressionValue(billingResult, "launchBillingFlow(...)");
        Logger4 logger2 = logger;
        if (logger2 != null) {
            logger2.info("launch billing flow result is [" + billingResult.getResponseCode() + "], debug message [" + billingResult.getDebugMessage() + "]");
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
